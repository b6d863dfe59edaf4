package app.preferences;

import android.content.SharedPreferences;

/**
 * A counter stored under USER_SUBPROFILE_LOGIN_COUNT. It reads 0 until it is first written.
 */
public final class UserSubprofileLoginCountPreference extends IntPreference {
    public UserSubprofileLoginCountPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "USER_SUBPROFILE_LOGIN_COUNT", 0);
    }
}
