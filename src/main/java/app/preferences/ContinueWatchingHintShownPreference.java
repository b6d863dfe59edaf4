/*
 * A boolean flag stored under CONTINUE_WATCHING_HINT_SHOW_PREFERENCE. It reads false until it is
 * first set.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class ContinueWatchingHintShownPreference extends BooleanPreference {
    public ContinueWatchingHintShownPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "CONTINUE_WATCHING_HINT_SHOW_PREFERENCE", false);
    }
}
