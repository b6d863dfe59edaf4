package app.preferences;

import android.content.SharedPreferences;

/**
 * A counter stored under SELECT_USER_PROFILE_COUNT_PREFERENCE. It reads 0 until it is first
 * written.
 */
public final class SelectUserProfileCountPreference extends IntPreference {
    public SelectUserProfileCountPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "SELECT_USER_PROFILE_COUNT_PREFERENCE", 0);
    }
}
