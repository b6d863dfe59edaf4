/*
 * Boolean preference stored under MUSIC_PAGE_SHOWN_PREFERENCE in the given SharedPreferences,
 * passing false as its default.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class MusicPageShownPreference extends BooleanPreference {
    public MusicPageShownPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "MUSIC_PAGE_SHOWN_PREFERENCE", false);
    }
}
