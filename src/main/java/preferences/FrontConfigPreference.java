package preferences;

import android.content.SharedPreferences;

import app.preferences.NullableStringPreference;

public final class FrontConfigPreference extends NullableStringPreference {
    public FrontConfigPreference(SharedPreferences sharedPreferences) {
        // Stored under FRONT_CONFIG; reads null until a config is written.
        super(sharedPreferences, "FRONT_CONFIG", null, 4);
    }
}
