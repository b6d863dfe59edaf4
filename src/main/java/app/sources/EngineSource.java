/*
 * Returns the current PaymentBlockedStubSettings directly, without any stream.
 */
package app.sources;

import app.config.PaymentBlockedStubSettings;

public interface EngineSource {
    PaymentBlockedStubSettings getPaymentBlockedStubSettings();
}
