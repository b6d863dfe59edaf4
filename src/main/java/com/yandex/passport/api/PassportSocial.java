package com.yandex.passport.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

/**
 * This class represents a api related to social auth
 */
public class PassportSocial {

    /**
     * @param context     An applications {@link Context}
     * @return true, if Google Play Services are available.
     */
    public static boolean isGooglePlayServicesAvailable(@NonNull Context context) {
        // Play Services count as available only when the check returns exactly 0.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context,
                GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;
    }
}
