package com.yandex.music.sdk.network;

import android.os.Build;

import app.network3.NetworkConfig;
import app.pair.StringPair;

import kotlin.jvm.functions.Function0;

/**
 * Builds the device header of a network config: "key=value" pairs joined by "; ", the ones
 * without a value left out. The uuid and the operator codes are asked for when it is built.
 */
public final class DeviceHeaderBuilder implements Function0<String> {
    public final NetworkConfig config;

    public DeviceHeaderBuilder(NetworkConfig config) {
        this.config = config;
    }

    @Override
    public String invoke() {
        StringPair operator = config.operatorProvider.invoke();
        StringBuilder sb = new StringBuilder();
        append(sb, "os", "Android");
        append(sb, "os_version", Build.VERSION.RELEASE);
        append(sb, "manufacturer", Build.MANUFACTURER);
        append(sb, "model", Build.MODEL);
        append(sb, "clid", config.affiliateId);
        append(sb, "device_id", config.appId);
        append(sb, "uuid", config.uuid.invoke());
        append(sb, "display_size", config.displaySize);
        append(sb, "dpi", config.dpi);
        append(sb, "mcc", operator == null ? null : operator.first);
        append(sb, "mnc", operator == null ? null : operator.second);
        return sb.toString();
    }

    private static void append(StringBuilder sb, String key, String value) {
        if (value == null) {
            return;
        }
        if (sb.length() > 0) {
            sb.append("; ");
        }
        sb.append(key).append('=').append(value);
    }
}
