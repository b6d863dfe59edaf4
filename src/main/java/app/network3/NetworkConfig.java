package app.network3;

import com.yandex.music.sdk.network.DeviceHeaderBuilder;
import com.yandex.music.sdk.network.interceptors.LogInterceptor;

import app.pair.StringPair;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import media.tracing.ManifestSegmentIndex;

public final class NetworkConfig {
    public final String appId;
    public final Function0<String> uuid;
    public final String clientId;
    public final Function0<String> tokenProvider;
    public final Function0<StringPair> operatorProvider;
    public final String language;
    public final String displaySize;
    public final String dpi;
    public final String affiliateId;
    public final LogInterceptor.Level logLevel;
    public final ManifestSegmentIndex connectionTimeout;
    public final ManifestSegmentIndex readTimeout;
    public final ManifestSegmentIndex writeTimeout;
    public final Lazy deviceHeader;

    /**
     * Each set bit in defaultsMask replaces its argument: 0x100 sets affiliateId to "0", 0x200
     * sets logLevel to NONE, 0x400 sets a 15 s connect timeout, 0x800 and 0x1000 set 20 s read and
     * write timeouts, and 0x40 and 0x80 set displaySize and dpi to null.
     */
    public NetworkConfig(String appId, Function0<String> uuid, String clientId, Function0<String> authToken, Function0<StringPair> operatorProvider, String language, String displaySize, String dpi, String affiliateId, LogInterceptor.Level logLevel, ManifestSegmentIndex connectionTimeout, ManifestSegmentIndex readTimeout, ManifestSegmentIndex writeTimeout, int defaultsMask) {
        if ((defaultsMask & 0x100) != 0) {
            affiliateId = "0";
        }
        if ((defaultsMask & 0x200) != 0) {
            logLevel = LogInterceptor.Level.NONE;
        }
        if ((defaultsMask & 0x400) != 0) {
            connectionTimeout = new ManifestSegmentIndex(15L, TimeUnit.SECONDS);
        }
        if ((defaultsMask & 0x800) != 0) {
            readTimeout = new ManifestSegmentIndex(20L, TimeUnit.SECONDS);
        }
        if ((defaultsMask & 0x1000) != 0) {
            writeTimeout = new ManifestSegmentIndex(20L, TimeUnit.SECONDS);
        }
        // The null checks run after defaults are applied, so a null argument passes when its bit
        // is set. appId, authToken, operatorProvider and language are not checked.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        // A null affiliateId is reported under the name "clid".
        Intrinsics.checkNotNullParameter(affiliateId, "clid");
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        Intrinsics.checkNotNullParameter(connectionTimeout, "connectionTimeout");
        Intrinsics.checkNotNullParameter(readTimeout, "readTimeout");
        Intrinsics.checkNotNullParameter(writeTimeout, "writeTimeout");
        if ((defaultsMask & 0x40) != 0) {
            displaySize = null;
        }
        if ((defaultsMask & 0x80) != 0) {
            dpi = null;
        }
        this.appId = appId;
        this.uuid = uuid;
        this.clientId = clientId;
        this.tokenProvider = authToken;
        this.operatorProvider = operatorProvider;
        this.language = language;
        this.displaySize = displaySize;
        this.dpi = dpi;
        this.affiliateId = affiliateId;
        this.logLevel = logLevel;
        this.connectionTimeout = connectionTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        // The device header is built on first access with no locking, so that first access should
        // come from a single thread.
        this.deviceHeader = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeviceHeaderBuilder(this));
    }
}
