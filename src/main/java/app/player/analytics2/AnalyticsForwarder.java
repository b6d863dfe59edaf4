/*
 * Collects static handlers for AnalyticsListenerExtended callbacks, each taking the listener first
 * and then that callback's own arguments. Every body is empty: none reads the listener or any
 * argument, returns a value, throws or touches state, and the class declares no fields. Calls may
 * therefore arrive in any order, on any thread and with any argument values, null included,
 * without effect. Deprecated variants sit beside their newer forms and behave the same, so
 * choosing one over the other changes nothing.
 */
package app.player.analytics2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.List;

import ru.yandex.video.player.AnalyticsListenerExtended;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.audio.AudioAttributes;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.LoadEventInfo;

import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * Empty default handlers for {@link AnalyticsListenerExtended} callbacks.
 */
public final class AnalyticsForwarder {

    /**
     * Ignores both windowIndex and positionMs, so repeated position updates cost only the call
     * itself.
     */
    public static void onPositionUpdated(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs) {
    }

    /**
     * Receives the Player and the batched Events rather than a single EventTime, yet reads
     * neither.
     */
    public static void onEvents(AnalyticsListenerExtended listener, Player player, AnalyticsListener.Events events) {
    }

    /**
     * Has the same parameters as onIsLoadingChanged and onLoadingChangedLegacy; all three are
     * empty, so the loading flag is dropped whichever one is called.
     */
    public static void onLoadingChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    public static void onIsPlayingChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, boolean isPlaying) {
    }

    public static void onLoadStarted(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void onLoadCompleted(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * Neither the IOException nor the wasCanceled flag is inspected or rethrown, so a load error
     * passed here is swallowed.
     */
    public static void onLoadError(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void onLoadCanceled(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Deprecated
    public static void onLoadingChangedLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    public static void onMediaItemTransition(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
    }

    public static void onPlaybackParametersChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public static void onMetadata(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    /**
     * Takes playWhenReady together with a reason code, whereas the deprecated
     * onPlayerStateChangedLegacy pairs it with playbackState; neither is read.
     */
    public static void onPlayWhenReadyChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
    }

    public static void onTracksChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups) {
    }

    public static void onRepeatModeChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int repeatMode) {
    }

    /**
     * Accepts the shuffle setting as an int and, like every handler here, discards it.
     */
    public static void onShuffleModeChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int shuffleModeEnabled) {
    }

    /**
     * The ExoPlaybackException is neither logged nor rethrown, so a player error passed here ends
     * silently.
     */
    public static void onPlayerError(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
    }

    public static void onSeekStarted(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Carries playWhenReady and playbackState in one call; it is as empty as the separate
     * non-deprecated handlers.
     */
    @Deprecated
    public static void onPlayerStateChangedLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
    }

    /**
     * Same signature as onRepeatModeChanged and equally empty.
     */
    @Deprecated
    public static void onRepeatModeChangedLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int repeatMode) {
    }

    /**
     * Receives both the old and new PositionInfo plus a reason, but compares or stores neither.
     */
    public static void onPositionDiscontinuity(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    /**
     * The output is typed as Object, so any kind of render target compiles here; it is ignored.
     */
    public static void onRenderedFirstFrame(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
    }

    public static void onTimelineChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    /**
     * Counterpart of onSeekStarted; together with onSeekEndedLegacy it marks a seek span that
     * nothing here measures.
     */
    @Deprecated
    public static void onSeekStartedLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime) {
    }

    @Deprecated
    public static void onSeekEndedLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onSkipSilenceChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, boolean skipSilenceEnabled) {
    }

    public static void onAudioAttributesChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    public static void onIsLoadingChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    public static void onAudioSinkError(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Exception audioSinkError) {
    }

    /**
     * Takes a raw List, so a list of any element type is accepted at compile time; the list is not
     * read.
     */
    public static void onCuesChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, List cues) {
    }

    /**
     * Unlike onVideoDecoderInitialized and onAudioDecoderInitialized, this form has no
     * initializationDurationMs and no audio or video split.
     */
    @Deprecated
    public static void onDecoderInitializedLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs) {
    }

    /**
     * Takes width and height as plain ints, while onSurfaceSizeChanged takes a VideoSize and
     * onVideoPixelAspectRatioChanged adds rotation and pixel ratio.
     */
    public static void onVideoSizeChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int width, int height) {
    }

    public static void onVideoDecoderInitialized(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * One of three dropped-frame handlers, along with onDroppedFramesReport and
     * onDroppedFramesCount, differing only in argument types; none accumulates a count.
     */
    public static void onDroppedVideoFrames(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int droppedFrames) {
    }

    public static void onVideoDecoderReleased(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    public static void onTrackSelectionChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    public static void onVideoEnabled(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void onLoadedMetadata(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public static void onVideoDisabled(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void onVideoCodecError(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Exception videoCodecError) {
    }

    /**
     * Older form of onVideoInputFormatChanged that lacks the DecoderReuseEvaluation argument.
     */
    @Deprecated
    public static void onVideoInputFormatChangedLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    /**
     * Audio counterpart of onDecoderInitializedLegacy, with no duration argument.
     */
    @Deprecated
    public static void onAudioDecoderInitializedLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs) {
    }

    public static void onVideoInputFormatChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onAudioDecoderInitialized(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onDroppedFramesReport(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, long droppedFramesCount) {
    }

    public static void onAudioDecoderReleased(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    public static void onAudioSessionId(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int audioSessionId) {
    }

    public static void onAudioEnabled(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void onAudioCodecError(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Exception audioCodecError) {
    }

    public static void onAudioDisabled(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * Receives load time, bytes and a bitrate estimate but derives no value from them.
     */
    public static void onBandwidthEstimate(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
    }

    /**
     * Takes the dropped count as a long and the elapsed time as an int; neither is summed or
     * stored.
     */
    public static void onDroppedFramesCount(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, long droppedFrames, int elapsedMs) {
    }

    public static void onLoadProgress(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int loadTaskId, long bytesLoaded, long totalBytes) {
    }

    /**
     * Older form of onAudioInputFormatChanged without the DecoderReuseEvaluation.
     */
    @Deprecated
    public static void onAudioInputFormatChangedLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    @Deprecated
    public static void onAudioUnderrunLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int bufferSize, DecoderCounters decoderCounters) {
    }

    public static void onAudioInputFormatChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    /**
     * Selects the decoder by an int trackType, where the newer handlers are split into separate
     * audio and video methods.
     */
    @Deprecated
    public static void onDecoderEnabledLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void onVideoPixelAspectRatioChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    /**
     * Like onDecoderEnabledLegacy, it is keyed by trackType instead of being split by media kind.
     */
    @Deprecated
    public static void onDecoderInitializedLegacyTrack(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    public static void onSurfaceSizeChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
    }

    @Deprecated
    public static void onDecoderInputFormatChangedLegacy(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int trackType, Format format) {
    }

    public static void onVolumeChanged(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, float volume) {
    }

    /**
     * Despite the parameter name, it receives MediaLoadData, not the Metadata object that
     * onMetadata takes.
     */
    public static void onMetadataOutput(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, MediaLoadData metadata) {
    }

    public static void onAudioSinkUnderrun(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onRenderedFirstAudioFrame(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onSurfaceRedrawn(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Takes no session argument, only the EventTime, and does nothing with it.
     */
    @Deprecated
    public static void onDrmSessionAcquired(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onDrmKeysRestored(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, int sessionId) {
    }

    /**
     * The DRM Exception is swallowed here, as are the audio and video codec errors passed to the
     * handlers above.
     */
    public static void onDrmSessionManagerError(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void onDrmKeysRemoved(AnalyticsListenerExtended listener, AnalyticsListener.EventTime eventTime) {
    }

}
