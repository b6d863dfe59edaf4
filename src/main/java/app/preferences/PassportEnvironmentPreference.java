package app.preferences;

import android.content.SharedPreferences;

/**
 * An int stored under PASSPORT_UID_ENVIRONMENT. It defaults to 0.
 */
public final class PassportEnvironmentPreference extends IntPreference {
    public PassportEnvironmentPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "PASSPORT_UID_ENVIRONMENT", 0);
    }
}
