/*
 * Gson model for one stream's metadata: video variants, audio and subtitle tracks, an availability
 * status and a descriptor name. Each field is null when its key is missing. The class offers
 * getters plus value-based equality, hashing and text over all five fields.
 */
package stream.metadata;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import ru.syreno.data.model.stream.Track;

public final class ContentStreamMetadata {
    /**
     * JSON keys differ from field names here: videoDetails fills videos and audio fills audios.
     * The null initializers run in the implicit constructor; Gson then overwrites these final
     * fields by reflection for keys present in the JSON.
     */
    @SerializedName("videoDetails") private final List<VideoDetails> videos = null;
    @SerializedName("audio") private final List<Track.Audio> audios = null;
    @SerializedName("subtitles") private final List<Track.Subtitle> subtitles = null;
    @SerializedName("availabilityStatus") private final AvailabilityStatus2 availabilityStatus = null;
    @SerializedName("videoDescriptorName") private final String videoDescriptorName = null;

    public final List<Track.Audio> getAudios() {
        return audios;
    }

    public final AvailabilityStatus2 getAvailabilityStatus() {
        return availabilityStatus;
    }

    public final List<Track.Subtitle> getSubtitles() {
        return subtitles;
    }

    public final String getVideoDescriptorName() {
        return videoDescriptorName;
    }

    public final List<VideoDetails> getVideos() {
        return videos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentStreamMetadata)) return false;
        ContentStreamMetadata o = (ContentStreamMetadata) other;
        // Lists compare element by element, so track order matters for equality.
        if (!Intrinsics.areEqual(videos, o.videos)) return false;
        if (!Intrinsics.areEqual(audios, o.audios)) return false;
        if (!Intrinsics.areEqual(subtitles, o.subtitles)) return false;
        if (!Intrinsics.areEqual(availabilityStatus, o.availabilityStatus)) return false;
        return Intrinsics.areEqual(videoDescriptorName, o.videoDescriptorName);
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 31 + hash, with null adding 0, in the same order that
        // equals checks them.
        int result = videos == null ? 0 : videos.hashCode();
        result = result * 31 + (audios == null ? 0 : audios.hashCode());
        result = result * 31 + (subtitles == null ? 0 : subtitles.hashCode());
        result = result * 31 + (availabilityStatus == null ? 0 : availabilityStatus.hashCode());
        result = result * 31 + (videoDescriptorName == null ? 0 : videoDescriptorName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ContentStreamMetadata(videos=" + videos + ", audios=" + audios + ", subtitles=" + subtitles + ", availabilityStatus=" + availabilityStatus + ", videoDescriptorName=" + videoDescriptorName + ")";
    }
}
