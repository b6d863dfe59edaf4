/*
 * Supplies a fresh AnalyticsSession, constructed with the argument 1, on every getValue call.
 */
package app.analytics;

import app.analytics.params.ValueProvider;

import session.AnalyticsSession;

public final class AnalyticsSessionFactory implements ValueProvider {
    @Override
    public AnalyticsSession getValue() {
        return new AnalyticsSession(1);
    }
}
