package handlers;

import android.os.Bundle;
import android.util.Log;

/**
 * Stands in while no analytics service is available: each event is dropped with a debug line.
 */
public class NoopAnalyticsHandler implements AnalyticsHandler {
    @Override
    public void logEvent(String name, Bundle params) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }
}
