package app.preferences;

import android.content.SharedPreferences;

/**
 * A long stored under SUBSCRIPTION_PROMOCODE_SHOW_DATE_KEY. Mask 4 makes its default 0.
 */
public final class SubscriptionPromocodeShowDatePreference extends LongPreference {
    public SubscriptionPromocodeShowDatePreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "SUBSCRIPTION_PROMOCODE_SHOW_DATE_KEY", 0L, 4);
    }
}
