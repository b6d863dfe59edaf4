package analyticsapi;

import android.os.Bundle;

/** The analytics service that Crashlytics listens to once it arrives. */
public interface AnalyticsApi {

    /** Receives the messages the analytics service triggers, by id with their extras. */
    interface EventListener {

        void onAnalyticsMessage(int id, Bundle extras);
    }
}
