package app.preferences;

import android.content.SharedPreferences;

/**
 * A boolean flag stored under SPORT_PAGE_SHOWN_PREFERENCE. It reads false until it is first
 * written.
 */
public final class SportPageShownPreference extends BooleanPreference {
    public SportPageShownPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "SPORT_PAGE_SHOWN_PREFERENCE", false);
    }
}
