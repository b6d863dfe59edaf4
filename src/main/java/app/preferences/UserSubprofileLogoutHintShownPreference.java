package app.preferences;

import android.content.SharedPreferences;

/**
 * A boolean flag stored under USER_SUBPROFILE_LOGOUT_HINT_SHOWN. It reads false until it is first
 * written.
 */
public final class UserSubprofileLogoutHintShownPreference extends BooleanPreference {
    public UserSubprofileLogoutHintShownPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "USER_SUBPROFILE_LOGOUT_HINT_SHOWN", false);
    }
}
