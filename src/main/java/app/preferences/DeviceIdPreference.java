/*
 * A nullable string stored under DEVICE_ID_KEY. It reads null while the key is absent.
 */
package app.preferences;

import android.content.SharedPreferences;

public final class DeviceIdPreference extends NullableStringPreference {
    public DeviceIdPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "DEVICE_ID_KEY", null, 4);
    }
}
