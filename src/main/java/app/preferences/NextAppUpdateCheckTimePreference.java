package app.preferences;

import android.content.SharedPreferences;

/**
 * A nullable long stored under NEXT_APP_UPDATE_CHECK_TIME. It reads null while the key is absent.
 */
public final class NextAppUpdateCheckTimePreference extends NullableLongPreference {
    public NextAppUpdateCheckTimePreference(SharedPreferences prefs) {
        super(prefs, "NEXT_APP_UPDATE_CHECK_TIME");
    }
}
