/*
 * Boolean preference stored under MUSIC_PLAYER_LYRICS_ENABLED in the given SharedPreferences,
 * passing true as its default.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class MusicPlayerLyricsEnabledPreference extends BooleanPreference {
    public MusicPlayerLyricsEnabledPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "MUSIC_PLAYER_LYRICS_ENABLED", true);
    }
}
