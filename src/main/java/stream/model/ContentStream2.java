/*
 * Gson-mapped description of one playable stream: its URI, stream type, video variants, audio and
 * subtitle tracks, optional DRM type and configuration, and tracking entries. Getters return the
 * parsed fields directly, and equals, hashCode and toString cover all eight fields.
 */
package stream.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.lib.player.Track;

/**
 * Gson fills the fields through their SerializedName keys; no constructor or setter in this class
 * sets them.
 */
public final class ContentStream2 {
    @SerializedName("uri")
    private String uri;
    /**
     * The JSON key videoDetails maps to the videos field, so renaming the field is harmless but
     * changing the annotation breaks parsing.
     */
    @SerializedName("videoDetails")
    private List<VideoDetails> videos;
    @SerializedName("audio")
    private List<Track.Audio> audios;
    @SerializedName("subtitles")
    private List<Track.Subtitle> subtitles;
    @SerializedName("streamType")
    private String streamType;
    @SerializedName("drmType")
    private String drmType;
    @SerializedName("drmConfig")
    private DrmConfig2 drmConfig;
    @SerializedName("trackings")
    private Map<String, String> trackings;

    /**
     * DRM is decided only by whether drmType is present. A stream with a drmConfig but no drmType
     * reports false, and one with a drmType reports true even when drmConfig is null.
     */
    public final boolean hasDrm() {
        return drmType != null;
    }

    public final List<Track.Audio> getAudios() {
        return audios;
    }

    public final DrmConfig2 getDrmConfig() {
        return drmConfig;
    }

    public final String getDrmType() {
        return drmType;
    }

    public final String getStreamType() {
        return streamType;
    }

    /**
     * Returned as parsed, so it is null when the key is absent from the JSON.
     */
    public final Map<String, String> getTrackings() {
        return trackings;
    }

    public final String getUri() {
        return uri;
    }

    public final List<VideoDetails> getVideos() {
        return videos;
    }

    /**
     * Compares field by field with null tolerance. Two streams are equal only if all eight fields
     * match, including subtitles, which has no getter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentStream2)) return false;
        ContentStream2 that = (ContentStream2) o;
        if (!Intrinsics.areEqual(uri, that.uri)) return false;
        if (!Intrinsics.areEqual(videos, that.videos)) return false;
        if (!Intrinsics.areEqual(audios, that.audios)) return false;
        if (!Intrinsics.areEqual(subtitles, that.subtitles)) return false;
        if (!Intrinsics.areEqual(streamType, that.streamType)) return false;
        if (!Intrinsics.areEqual(drmType, that.drmType)) return false;
        if (!Intrinsics.areEqual(drmConfig, that.drmConfig)) return false;
        if (!Intrinsics.areEqual(trackings, that.trackings)) return false;
        return true;
    }

    /**
     * uri and streamType are hashed without a null guard, so hashing expects both to be present in
     * the parsed JSON. The other six fields count as 0 when null.
     */
    @Override
    public int hashCode() {
        int result = uri.hashCode();
        result = 31 * result + (videos == null ? 0 : videos.hashCode());
        result = 31 * result + (audios == null ? 0 : audios.hashCode());
        result = 31 * result + (subtitles == null ? 0 : subtitles.hashCode());
        result = 31 * result + streamType.hashCode();
        result = 31 * result + (drmType == null ? 0 : drmType.hashCode());
        result = 31 * result + (drmConfig == null ? 0 : drmConfig.hashCode());
        result = 31 * result + (trackings == null ? 0 : trackings.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The label reads ContentStream rather than the class name, so log searches must use that
        // prefix.
        return "ContentStream(uri=" + uri + ", videos=" + videos + ", audios=" + audios + ", subtitles=" + subtitles + ", streamType=" + streamType + ", drmType=" + drmType + ", drmConfig=" + drmConfig + ", trackings=" + trackings + ")";
    }
}
