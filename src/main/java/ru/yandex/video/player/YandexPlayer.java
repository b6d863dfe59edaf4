package ru.yandex.video.player;

import java.util.Map;

import adsloader.YandexAdsLoaderHolder;

import ru.yandex.video.data.VideoType;
import ru.yandex.video.data.dto.VideoData;
import ru.yandex.video.player.tracking.AdditionalTrackingReporter;
import ru.yandex.video.player.tracks.Track;

/**
 * The app's video player over a platform player of type H. Positions and durations are in
 * milliseconds; an unknown one is -1. Its getters serve Kotlin callers both as calls and as
 * properties (player.getPosition() and player.position).
 */
public interface YandexPlayer<H> {

    String getVideoSessionId();

    void addObserver(PlayerObserver<? super H> observer);

    void removeObserver(PlayerObserver<? super H> observer);

    /** Prepares the content with this id; a null start position starts where the stream says. */
    void prepare(String contentId, Long startPosition, boolean autoPlay, Map<String, Object> additionalParameters);

    void prepare(VideoData videoData, Long startPosition, boolean autoPlay, Map<String, Object> additionalParameters);

    void play();

    void pause();

    void stop();

    void release();

    void seekTo(long position);

    boolean isPlaying();

    boolean isPlayingAd();

    boolean isInLive();

    long getPosition();

    long getDuration();

    long getContentDuration();

    long getBufferedPosition();

    long getAvailableWindowDuration();

    long getLiveEdgePosition();

    long getLiveOffset();

    long getTimelineLeftEdge();

    int getPlaybackState();

    VideoType getVideoType();

    float getVolume();

    void setVolume(float volume);

    Track getVideoTrack();

    Track getAudioTrack();

    YandexAdsLoaderHolder getAdsLoaderHolder();

    /**
     * The reporter of extra tracking events, or null when none is attached (the events are then
     * dropped).
     */
    default AdditionalTrackingReporter getAdditionalTrackingReporter() {
        return null;
    }
}
