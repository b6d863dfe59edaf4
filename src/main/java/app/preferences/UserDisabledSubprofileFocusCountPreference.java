package app.preferences;

import android.content.SharedPreferences;

/**
 * A counter stored under USER_DISABLED_SUBPROFILE_FOCUS_COUNT_PREFERENCE. It reads 0 until it is
 * first written.
 */
public final class UserDisabledSubprofileFocusCountPreference extends IntPreference {
    public UserDisabledSubprofileFocusCountPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "USER_DISABLED_SUBPROFILE_FOCUS_COUNT_PREFERENCE", 0);
    }
}
