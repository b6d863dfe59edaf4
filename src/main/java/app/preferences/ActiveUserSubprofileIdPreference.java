/*
 * Binds a nullable long stored under ACTIVE_USER_SUBPROFILE_ID_KEY. An absent key reads as null.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class ActiveUserSubprofileIdPreference extends NullableLongPreference {
    public ActiveUserSubprofileIdPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "ACTIVE_USER_SUBPROFILE_ID_KEY");
    }
}
