/*
 * Single-method interface that hands out an AnalyticsSession through getValue.
 */
package app.analytics.params;

import session.AnalyticsSession;

public interface ValueProvider {
    AnalyticsSession getValue();
}
