/*
 * Supplies two MediaBillingTarget values, one named primary and one secondary.
 */
package app.sources;

import app.config.MediaBillingTarget;

public interface ScreenSource {
    MediaBillingTarget getPrimaryBillingTarget();

    MediaBillingTarget getSecondaryBillingTarget();
}
