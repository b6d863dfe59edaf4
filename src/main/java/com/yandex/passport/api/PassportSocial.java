package com.yandex.passport.api;

import android.content.Context;

import androidx.annotation.NonNull;

import l3.b_2;
import l3.c_2;

/**
 * This class represents a api related to social auth
 */
public class PassportSocial {

    /**
     * @param context     An applications {@link Context}
     * @return true, if Google Play Services are available.
     */
    public static boolean isGooglePlayServicesAvailable(@NonNull Context context) {
        Object lock = b_2.c;
        // Play Services count as available only when the check returns exactly 0.
        return b_2.d.b(context, c_2.a_6) == 0;
    }
}
