package app.preferences;

import android.content.SharedPreferences;

/**
 * A boolean flag stored under MUSIC_DEEPDIVE_ADD_TRACK_SHOWN. It reads false until it is first
 * written.
 */
public final class MusicDeepdiveAddTrackShownPreference extends BooleanPreference {
    public MusicDeepdiveAddTrackShownPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "MUSIC_DEEPDIVE_ADD_TRACK_SHOWN", false);
    }
}
