/*
 * Produces UpdateVersion stamps that tag connect updates with the app id from the network config,
 * a random version and a timestamp. The two methods differ only in the timestamp: one reads the
 * wall clock, the other uses the caller's value.
 */
package app.connect.sync;

import com.yandex.media.cyvitec.service.UpdateVersion;
import app.network3.NetworkConfig;
import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

public final class UpdateVersionFactory {

    public final NetworkConfig networkConfig;

    public UpdateVersionFactory(
            NetworkConfig networkConfig
    ) {
        Intrinsics.checkNotNullParameter(networkConfig, "networkConfig");
        this.networkConfig = networkConfig;
    }

    public final UpdateVersion createUpdateVersion() {
        String deviceId = this.networkConfig.appId;
        // Drawn fresh on each call from [0, Long.MAX_VALUE), so the version is never negative and
        // does not grow from one call to the next.
        long version = Random.Default.nextLong(0L, Long.MAX_VALUE);
        long timestampMs = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        UpdateVersion.Builder builder = UpdateVersion.newBuilder();
        builder.setDeviceId(deviceId);
        builder.setVersion(version);
        builder.setTimestampMs(timestampMs);
        return builder.build();
    }

    /**
     * Same stamp as createUpdateVersion, but it takes the caller's timestamp and does not read the
     * clock.
     */
    public final UpdateVersion createUpdateVersionAt(long timestampMs) {
        String deviceId = this.networkConfig.appId;
        long version = Random.Default.nextLong(0L, Long.MAX_VALUE);
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        UpdateVersion.Builder builder = UpdateVersion.newBuilder();
        builder.setDeviceId(deviceId);
        builder.setVersion(version);
        builder.setTimestampMs(timestampMs);
        return builder.build();
    }
}
