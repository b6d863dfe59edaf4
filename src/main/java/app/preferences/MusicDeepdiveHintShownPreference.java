package app.preferences;

import android.content.SharedPreferences;

/**
 * A boolean flag stored under MUSIC_DEEPDIVE_HINT_SHOWN. It reads false until it is first written.
 */
public final class MusicDeepdiveHintShownPreference extends BooleanPreference {
    public MusicDeepdiveHintShownPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "MUSIC_DEEPDIVE_HINT_SHOWN", false);
    }
}
