/*
 * A lock-guarded string set stored under DEVICE_TOKENS_FOR_LOGOUT_KEY. It reads null until it is
 * first written.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class DeviceTokensForLogoutPreference extends SynchronizedStringSetPreference {
    public DeviceTokensForLogoutPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "DEVICE_TOKENS_FOR_LOGOUT_KEY");
    }
}
