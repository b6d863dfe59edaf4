/*
 * Boolean preference stored under MUSIC_DEEPDIVE_ONBOARDING_TOAST_SHOWN in the given
 * SharedPreferences, passing false as default.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class WatchNextFlags extends BooleanPreference {
    public WatchNextFlags(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "MUSIC_DEEPDIVE_ONBOARDING_TOAST_SHOWN", false);
    }
}
