/*
 * A nullable string stored under DEVICE_TOKEN_KEY. It reads null while the key is absent.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class DeviceTokenPreference extends NullableStringPreference {
    public DeviceTokenPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "DEVICE_TOKEN_KEY", null, 4);
    }
}
