/*
 * A boolean flag stored under DT_DEAUTHORIZATION_SHOWN. It reads false until it is first written.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class DtDeauthorizationShownPreference extends BooleanPreference {
    public DtDeauthorizationShownPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "DT_DEAUTHORIZATION_SHOWN", false);
    }
}
