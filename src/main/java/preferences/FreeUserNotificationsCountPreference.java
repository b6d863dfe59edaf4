/*
 * Keeps one int in the given shared preferences through IntPreference; instances over the same
 * preferences read and write the same key.
 */
package preferences;

import android.content.SharedPreferences;

import app.preferences.IntPreference;

public final class FreeUserNotificationsCountPreference extends IntPreference {
    public FreeUserNotificationsCountPreference(SharedPreferences sharedPreferences) {
        // Counter under FREE_USER_NOTIFICATIONS_COUNT; reads 0 until first written.
        super(sharedPreferences, "FREE_USER_NOTIFICATIONS_COUNT", 0);
    }
}
