package ru.yandex.video.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoSize
import java.io.IOException

// Empty AnalyticsListener callbacks; the AnalyticsListenerExtended callbacks keep the interface defaults
internal class DummyAnalyticsListenerExtended : AnalyticsListenerExtended {
    /**
     * Every AnalyticsListener callback here returns Unit and does nothing, so events reach this
     * object and are dropped.
     */
    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) = Unit

    override fun onVideoDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) = Unit
    override fun onPlayWhenReadyChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, reason: Int) = Unit
    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) = Unit
    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem?, reason: Int) = Unit
    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) = Unit

    override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) = Unit
    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) = Unit

    override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) =
        Unit

    override fun onRepeatModeChanged(eventTime: AnalyticsListener.EventTime, repeatMode: Int) = Unit
    override fun onPlaybackSuppressionReasonChanged(eventTime: AnalyticsListener.EventTime, playbackSuppressionReason: Int) =
        Unit

    override fun onAudioDecoderReleased(eventTime: AnalyticsListener.EventTime, decoderName: String) = Unit
    override fun onVideoDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) = Unit
    override fun onVideoEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) = Unit

    @Deprecated("")
    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) = Unit
    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) = Unit

    override fun onUpstreamDiscarded(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) = Unit
    override fun onSkipSilenceEnabledChanged(eventTime: AnalyticsListener.EventTime, skipSilenceEnabled: Boolean) = Unit
    /**
     * Bandwidth figures are not recorded, so this listener keeps no bitrate estimate.
     */
    override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) =
        Unit

    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) = Unit
    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) = Unit
    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) = Unit
    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) = Unit
    override fun onAudioEnabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) = Unit
    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) = Unit
    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) = Unit
    override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) = Unit
    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) = Unit
    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) = Unit
    override fun onAudioAttributesChanged(eventTime: AnalyticsListener.EventTime, audioAttributes: AudioAttributes) = Unit
    override fun onAudioPositionAdvancing(eventTime: AnalyticsListener.EventTime, playoutStartSystemTimeMs: Long) = Unit
    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) = Unit
    /**
     * Playback errors are dropped here, as are codec, audio sink, DRM and load errors, so this
     * listener reports no failure.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) = Unit
    /**
     * onEvents receives the Player and a batch of event flags. Because it is ignored, nothing is
     * read from the player here.
     */
    override fun onEvents(player: Player, events: AnalyticsListener.Events) = Unit
    override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) = Unit
    override fun onMetadata(eventTime: AnalyticsListener.EventTime, metadata: Metadata) = Unit
    override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) = Unit
    override fun onVideoFrameProcessingOffset(
        eventTime: AnalyticsListener.EventTime,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) = Unit

    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) = Unit
    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long
    ) = Unit

    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime, state: Int) = Unit

    /**
     * Both the deprecated Format-only overload and the one with DecoderReuseEvaluation are
     * overridden, so neither form of the video format change is handled.
     */
    @Deprecated("")
    override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format) = Unit
    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) = Unit

    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) = Unit

    override fun onShuffleModeChanged(eventTime: AnalyticsListener.EventTime, shuffleModeEnabled: Boolean) = Unit
    override fun onPlaybackParametersChanged(eventTime: AnalyticsListener.EventTime, playbackParameters: PlaybackParameters) =
        Unit

    override fun onMediaMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) = Unit

    @Deprecated("")
    override fun onSeekProcessed(eventTime: AnalyticsListener.EventTime) = Unit
    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) = Unit

    /**
     * Both error and wasCanceled are ignored, so a failed or canceled load leaves no trace here.
     */
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) = Unit

    override fun onAudioDisabled(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) = Unit
    /**
     * This is the deprecated combined state callback. The split onPlayWhenReadyChanged and
     * onPlaybackStateChanged forms are empty too, so no state change is observed.
     */
    @Deprecated("")
    override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) =
        Unit

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) = Unit

    /**
     * The track-type decoder callbacks are deprecated generic forms. Their audio- and
     * video-specific counterparts above are also no-ops.
     */
    @Deprecated("")
    override fun onDecoderEnabled(eventTime: AnalyticsListener.EventTime, trackType: Int, decoderCounters: DecoderCounters) =
        Unit

    /**
     * Deprecated counterpart of onIsLoadingChanged, which is also empty.
     */
    @Deprecated("")
    override fun onLoadingChanged(eventTime: AnalyticsListener.EventTime, loading: Boolean) = Unit

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) = Unit

    @Deprecated("")
    override fun onDecoderInputFormatChanged(eventTime: AnalyticsListener.EventTime, trackType: Int, format: Format) = Unit

    @Deprecated("")
    override fun onDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        trackType: Int,
        decoderName: String,
        initializationDurationMs: Long
    ) = Unit

    /**
     * This three-argument form has no initializedTimestampMs. The four-argument overload is a
     * no-op too.
     */
    @Deprecated("")
    override fun onVideoDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) = Unit

    /**
     * An empty metadata list is ignored just the same.
     */
    override fun onStaticMetadataChanged(eventTime: AnalyticsListener.EventTime, metadataList: List<Metadata>) = Unit

    /**
     * Deprecated dimensions-and-ratio form. The VideoSize overload is empty as well.
     */
    @Deprecated("")
    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) = Unit

    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) = Unit

    /**
     * No-argument form. The overload taking a state Int is also empty.
     */
    @Deprecated("")
    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) = Unit

    @Deprecated("")
    override fun onAudioInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format) = Unit

    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) =
        Unit

    @Deprecated("")
    override fun onDecoderDisabled(eventTime: AnalyticsListener.EventTime, trackType: Int, decoderCounters: DecoderCounters) =
        Unit

    /**
     * Reason-only form. The overload with old and new PositionInfo is empty as well.
     */
    @Deprecated("")
    override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) = Unit

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) = Unit

    @Deprecated("")
    override fun onAudioDecoderInitialized(eventTime: AnalyticsListener.EventTime, decoderName: String, initializationDurationMs: Long) =
        Unit

    /**
     * output is Any, so any render target is accepted and ignored.
     */
    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) = Unit
}
