package com.yandex.passport.account.sync;

import androidx.annotation.NonNull;

import com.yandex.passport.account.PassportProperties2;

/**
 * The SDK's settings as the component hands them to what it builds.
 */
public final class ConfigHolder {
    @NonNull
    public final PassportProperties2 properties;

    public ConfigHolder(@NonNull PassportProperties2 properties) {
        this.properties = properties;
    }
}
