/*
 * Gson-mapped description of one video variant, holding bitrate, dynamic range, width and height,
 * with value-style equals, hashCode and toString.
 */
package stream.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.lib.player.DynamicRange;

public final class VideoDetails {
    @SerializedName("bitrate")
    private final Integer bitrate;
    @SerializedName("dynamicRange")
    private final DynamicRange dynamicRange;
    @SerializedName("width")
    private final Integer width;
    @SerializedName("height")
    private final Integer height;

    /**
     * Starts bitrate, width and height as null and dynamicRange as UNKNOWN, so a new instance has
     * a non-null range for isHdr.
     */
    public VideoDetails() {
        DynamicRange dynamicRange = DynamicRange.UNKNOWN;
        Intrinsics.checkNotNullParameter(dynamicRange, "dynamicRange");
        this.bitrate = null;
        this.dynamicRange = dynamicRange;
        this.width = null;
        this.height = null;
    }

    /**
     * Null when the width is unknown, so callers must handle that case.
     */
    public final Integer getWidth() {
        return width;
    }

    /**
     * Delegates to the range enum, so the HDR decision is made in DynamicRange.
     */
    public final boolean isHdr() {
        return dynamicRange.isHdr();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoDetails)) return false;
        VideoDetails that = (VideoDetails) o;
        if (!Intrinsics.areEqual(bitrate, that.bitrate)) return false;
        if (dynamicRange != that.dynamicRange) return false;
        if (!Intrinsics.areEqual(width, that.width)) return false;
        if (!Intrinsics.areEqual(height, that.height)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme as the other models. For a default instance with
        // range hash h and three nulls, the steps give h, then 31h, then 31h + 0, then 961h, then
        // 961h + 0, so the result is 961 × dynamicRange.hashCode().
        return (((31 * (((bitrate == null ? 0 : bitrate.hashCode()) * 31) + dynamicRange.hashCode())) + (width == null ? 0 : width.hashCode())) * 31) + (height == null ? 0 : height.hashCode());
    }

    @Override
    public String toString() {
        return "VideoDetails(bitrate=" + bitrate + ", dynamicRange=" + dynamicRange + ", width=" + width + ", height=" + height + ")";
    }
}
