package ru.yandex.tellavik;

import androidx.annotation.NonNull;

/**
 * Device facts that the native library asks for.
 */
public interface PlatformInfo {

    @NonNull
    String getOSVersion();

    @NonNull
    String getDeviceModel();
}
