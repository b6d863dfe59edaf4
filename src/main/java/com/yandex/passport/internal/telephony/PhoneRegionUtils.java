package com.yandex.passport.internal.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * The country whose phone numbers the sign-in page expects by default.
 */
public final class PhoneRegionUtils {

    private PhoneRegionUtils() {
    }

    /**
     * Two-letter upper-case country code: the SIM's country, else the network's, else the
     * country of the device's locale; null when none is known.
     */
    @Nullable
    public static String getPhoneRegionCode(@NonNull Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String region = null;
        if (telephonyManager != null) {
            region = telephonyManager.getSimCountryIso();
            if (region == null || region.isEmpty()) {
                region = telephonyManager.getNetworkCountryIso();
            }
        }
        if (region == null || region.isEmpty()) {
            region = Locale.getDefault().getCountry();
        }
        return region == null || region.isEmpty() ? null : region.toUpperCase(Locale.US);
    }
}
