package handlers;

import android.os.Bundle;

/**
 * Logs the crash reporter's events to the analytics service.
 */
public interface AnalyticsHandler {
    void logEvent(String name, Bundle params);
}
