package analyticsapi;

import android.os.Bundle;

/** The analytics service that Crashlytics listens to once it arrives. */
public interface AnalyticsApi {

    /** Logs an event under the given origin. */
    void logEvent(String origin, String name, Bundle params);

    /** Registers the listener for the origin's messages; null when one is already registered. */
    Registration registerListener(String origin, EventListener listener);

    /** The handle of a registered listener. */
    interface Registration {
    }

    /** Receives the messages the analytics service triggers, by id with their extras. */
    interface EventListener {

        void onAnalyticsMessage(int id, Bundle extras);
    }
}
