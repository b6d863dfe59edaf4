/*
 * A boolean flag stored under ASPECT_RATIO_IS_CORRECTED_KEY. It reads false until it is first
 * written.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class AspectRatioCorrectedPreference extends BooleanPreference {
    public AspectRatioCorrectedPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "ASPECT_RATIO_IS_CORRECTED_KEY", false);
    }
}
