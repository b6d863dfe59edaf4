/*
 * Reports the OS release and a "maker model" string, both read from Build on each call; a null
 * release becomes an empty string, so the result is never null.
 */
package ru.yandex.tellavik.internal;

import android.os.Build;

import androidx.annotation.NonNull;

import ru.yandex.tellavik.PlatformInfo;

/**
 * Device facts from android.os.Build.
 */
public class PlatformInfoImpl implements PlatformInfo {

    @NonNull
    @Override
    public String getOSVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    @NonNull
    @Override
    public String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
