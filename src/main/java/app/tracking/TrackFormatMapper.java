/*
 * Builds the tracking record for one track format with one static method: a text description plus
 * fields that depend on the type.
 */
package app.tracking;

import app.utils.SecurityUtilsKt;

import ru.yandex.video.player.impl.tracking.data.TrackFormatData;
import ru.yandex.video.player.tracks.TrackFormat;
import ru.yandex.video.player.tracks.TrackType;

/**
 * Maps a TrackFormat to the TrackFormatData used for tracking.
 */
public final class TrackFormatMapper {
    /**
     * Video gives, for example, "avc1 1280x720 v1"; every other type gives "codecs lang=xx id",
     * and null parts print as "null". The record then gets a portrait flag (720 > 1280 is false),
     * the audio language, and a [width, height] list, with null wherever the type does not match.
     */
    public static TrackFormatData toTrackFormatData(TrackFormat format, TrackType type) {
        String description;
        switch (type) {
            case Video:
                description = format.getCodecs()
                        + " " + format.getWidth()
                        + "x" + format.getHeight()
                        + " " + format.getId();
                break;
            default:
                description = format.getCodecs()
                        + " lang=" + format.getLanguage()
                        + " " + format.getId();
                break;
        }
        return new TrackFormatData(
                description,
                type == TrackType.Video ? format.getHeight() > format.getWidth() : null,
                type == TrackType.Audio && format.getLanguage() != null ? format.getLanguage() : null,
                type == TrackType.Video
                        ? SecurityUtilsKt.listOf(new Integer[]{format.getWidth(), format.getHeight()})
                        : null
        );
    }
}
