package app.preferences;

import android.content.SharedPreferences;

/**
 * A long stored under PASSPORT_UID_VALUE. It defaults to 0 when the key is absent.
 */
public final class PassportUidValuePreference extends LongPreference {
    public PassportUidValuePreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "PASSPORT_UID_VALUE", 0L);
    }
}
