/*
 * Holds the three final fields that describe a playable stream: its StreamType, an optional
 * DrmConfig and the content URL. equals, hashCode and toString all use these three fields. Two
 * instances with the same type, equal DRM configs (or both null) and equal URLs therefore compare
 * equal and hash alike.
 */
package app.player2;

import strings.BuilderTail;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.data.StreamType;
import ru.yandex.video.ott.data.dto.DrmConfig;

public final class PlayerStream {

    public final StreamType streamType;

    public final DrmConfig drmConfig;

    public final String contentUrl;

    /**
     * Only drmConfig may be null; a null streamType or contentUrl throws here.
     */
    public PlayerStream(StreamType streamType, DrmConfig drmConfig, String contentUrl) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(contentUrl, "contentUrl");
        this.streamType = streamType;
        this.drmConfig = drmConfig;
        this.contentUrl = contentUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerStream)) {
            return false;
        }
        PlayerStream playerStream = (PlayerStream) obj;
        // Stream types are compared by reference, not with equals.
        if (this.streamType != playerStream.streamType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.drmConfig, playerStream.drmConfig)) {
            return false;
        }
        return Intrinsics.areEqual(this.contentUrl, playerStream.contentUrl);
    }

    public int hashCode() {
        int hashCode = this.streamType.hashCode() * 31;
        DrmConfig drmConfig = this.drmConfig;
        // Computes (streamType hash × 31 + DRM hash, or 0 when there is no config) × 31 + URL
        // hash, with int wraparound. For hashes 1, no config and 2, that gives (31 + 0) × 31 + 2 =
        // 963.
        return this.contentUrl.hashCode() + ((hashCode + (drmConfig == null ? 0 : drmConfig.hashCode())) * 31);
    }

    public String toString() {
        StreamType streamType = this.streamType;
        DrmConfig drmConfig = this.drmConfig;
        String str = this.contentUrl;
        StringBuilder sb = new StringBuilder();
        sb.append("PlayerStream(streamType=");
        sb.append(streamType);
        sb.append(", drmConfig=");
        sb.append(drmConfig);
        sb.append(", contentUrl=");
        return BuilderTail.appendTail(sb, str, ")");
    }
}
