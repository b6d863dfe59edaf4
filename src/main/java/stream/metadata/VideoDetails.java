/*
 * Gson model of one video variant's bitrate, dynamic range and size. Only the dynamic range has a
 * getter; the rest count only for equality, hashing and text.
 */
package stream.metadata;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import ru.syreno.data.model.stream.DynamicRange;

public final class VideoDetails {
    @SerializedName("bitrate") private final Integer bitrate = null;
    /**
     * Stays UNKNOWN when the key is absent, since Gson runs the implicit constructor before
     * filling fields.
     */
    @SerializedName("dynamicRange") private final DynamicRange dynamicRange = DynamicRange.UNKNOWN;
    @SerializedName("width") private final Integer width = null;
    @SerializedName("height") private final Integer height = null;

    public final DynamicRange getDynamicRange() {
        return dynamicRange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoDetails)) return false;
        VideoDetails o = (VideoDetails) other;
        if (!Intrinsics.areEqual(bitrate, o.bitrate)) return false;
        // Enum constants are singletons, so identity comparison is enough.
        if (dynamicRange != o.dynamicRange) return false;
        if (!Intrinsics.areEqual(width, o.width)) return false;
        return Intrinsics.areEqual(height, o.height);
    }

    @Override
    public int hashCode() {
        int result = bitrate == null ? 0 : bitrate.hashCode();
        // The enum's hash is identity-based, so this value can differ between runs, unlike the
        // other fields' hashes.
        result = result * 31 + dynamicRange.hashCode();
        result = result * 31 + (width == null ? 0 : width.hashCode());
        result = result * 31 + (height == null ? 0 : height.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "VideoDetails(bitrate=" + bitrate + ", dynamicRange=" + dynamicRange + ", width=" + width + ", height=" + height + ")";
    }
}
