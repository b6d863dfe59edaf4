/*
 * Receives playback analytics events: ads, track changes, buffering and stalls, progress and
 * position, errors, session start and end, cache starts and decoder events. DecoderTracker calls
 * the three decoder methods with DecoderEventData or DecoderFallbackData it builds from its
 * per-track snapshots; how an implementation records any event is left to it.
 */
package player.logging;

import java.util.List;
import java.util.Map;

import errors.ErrorDetails;
import app.tracking.PlayerState2;
import ru.yandex.video.data.Ad;
import ru.yandex.video.data.StartFromCacheInfo;
import ru.yandex.video.data.dto.PlaybackOptions;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerAnalyticsObserver;
import ru.yandex.video.player.impl.tracking.data.DecoderEventData;
import ru.yandex.video.player.impl.tracking.event.AudioTrackData;
import ru.yandex.video.player.impl.tracking.event.DecoderFallbackData;
import ru.yandex.video.player.impl.tracking.event.PlayerAliveState;
import ru.yandex.video.player.impl.tracking.event.SubtitleTrackData;
import ru.yandex.video.player.impl.tracking.event.VideoTrackData;
import ru.yandex.video.player.tracks.TrackType;

public interface PlaybackEventTracker {

    void onAdEvent(PlaybackOptions playbackOptions, PlayerState2 playerState, Ad ad);

    void onAdStarted(PlayerState2 playerState, Ad ad);

    void onAudioTrackChanged(AudioTrackData audioTrackData, AudioTrackData audioTrackData2);

    void onBuffering(PlayerState2 playerState);

    /**
     * DecoderTracker calls this for video only, with the codecs listed before the selected one and
     * the selected codec itself.
     */
    void onDecoderFallback(DecoderFallbackData decoderFallbackData);

    /**
     * DecoderTracker calls this when the decoder counter's init count exceeds the count stored at
     * the last completed report.
     */
    void onDecoderInitialized(TrackType trackType, DecoderEventData decoderEventData);

    /**
     * DecoderTracker calls this when the counter shows no initialization since the last completed
     * report and at least one before it.
     */
    void onDecoderReused(TrackType trackType, DecoderEventData decoderEventData);

    void onFirstPlayback(PlaybackOptions playbackOptions, PlayerAnalyticsObserver.FirstPlaybackInfo firstPlaybackInfo);

    void onFlush();

    void onOptionsApplied(PlaybackOptions playbackOptions);

    void onOptionsUpdated(PlaybackOptions playbackOptions);

    void onPlaybackError(PlayerState2 playerState, PlaybackException playbackException, ErrorDetails errorDetails);

    void onPlaybackPaused(PlayerState2 playerState);

    void onPlaybackPrepared(PlaybackOptions playbackOptions);

    void onPlaybackProgress(PlayerState2 playerState, StalledState stalledState);

    void onPlaybackStarted(PlaybackOptions playbackOptions, PlayerState2 playerState);

    void onPlayerAlive(PlayerState2 playerState, List<PlayerAliveState> list);

    void onPositionChanged(PlayerState2 playerState, StalledState stalledState);

    void onResume(PlayerState2 playerState);

    void onSessionEnded(PlayerState2 playerState);

    void onSessionStarted(PlayerState2 playerState);

    void onStall(PlayerState2 playerState);

    void onStartFromCache(PlaybackOptions playbackOptions, StartFromCacheInfo startFromCacheInfo);

    void onStop(boolean stopped);

    void onSubtitleTrackChanged(SubtitleTrackData subtitleTrackData, SubtitleTrackData subtitleTrackData2);

    void onTrackIndexChanged(PlayerState2 playerState, TrackType trackType, Integer index);

    void onTrackNames(PlayerState2 playerState, Map<TrackType, String> map);

    void onUnexpectedError(PlayerState2 playerState, Throwable throwable, boolean fatal);

    void onUrlLoaded(PlayerState2 playerState, String url);

    void onVideoTrackChanged(VideoTrackData videoTrackData, VideoTrackData videoTrackData2);

}
