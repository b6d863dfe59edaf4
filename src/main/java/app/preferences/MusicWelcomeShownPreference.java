package app.preferences;

import android.content.SharedPreferences;

/**
 * A boolean flag stored under MUSIC_WELCOME_SHOWN. It reads false until it is first set.
 */
public final class MusicWelcomeShownPreference extends BooleanPreference {
    public MusicWelcomeShownPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "MUSIC_WELCOME_SHOWN", false);
    }
}
