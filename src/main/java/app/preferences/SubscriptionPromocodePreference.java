package app.preferences;

import android.content.SharedPreferences;

/**
 * A boolean flag stored under SUBSCRIPTION_PROMOCODE_KEY. It reads false until it is first
 * written.
 */
public final class SubscriptionPromocodePreference extends BooleanPreference {
    public SubscriptionPromocodePreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, "SUBSCRIPTION_PROMOCODE_KEY", false);
    }
}
