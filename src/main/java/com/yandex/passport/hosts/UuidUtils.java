package com.yandex.passport.hosts;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrica.YandexMetricaInternal;

/**
 * The device's uuid as the analytics SDK knows it, or null before it has one.
 */
public final class UuidUtils {
    private UuidUtils() {
    }

    @Nullable
    public static String getUuid(@NonNull Context context) {
        return YandexMetricaInternal.getUuid(context);
    }
}
