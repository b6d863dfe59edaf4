package handlers;

import android.os.Bundle;

/** Logs analytics events by name, with their parameters. */
public interface AnalyticsHandler {

    void logEvent(String name, Bundle params);
}
