/*
 * Contract for sending one named analytics event together with a map of parameter values.
 */
package app.analytics.params;

import java.util.Map;

public interface EventTracker {
    void trackEvent(String eventName, Map<String, ? extends Object> params);
}
