package player.wrapper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.List;

import app.dispatch3.c0_2;

import v0.v_2;
import v0.w_2;

/**
 * Every callback hands itself and its arguments, unchanged and in the same order, to the static
 * helper on v_2 paired with it. Overriding one method here replaces only that call. The other
 * callbacks keep their paired helpers.
 */
public class AnalyticsListenerAdapter implements w_2 {

    @Override
    public void onAudioAttributesChanged(w_2.a_2 eventTime, w0.c_2 audioAttributes) {
        v_2.a(this, eventTime, audioAttributes);
    }

    @Override
    public void onAudioCodecError(w_2.a_2 eventTime, Exception audioCodecError) {
        v_2.b(this, eventTime, audioCodecError);
    }

    @Override
    public void onAudioDecoderInitialized(w_2.a_2 eventTime, String decoderName, long initializationDurationMs) {
        v_2.c(this, eventTime, decoderName, initializationDurationMs);
    }

    /**
     * This overload takes an extra initializedTimestampMs and goes to v_2.d, not v_2.c. The two
     * overloads are wired to separate helpers, so changing one leaves the other as it is.
     */
    @Override
    public void onAudioDecoderInitialized(w_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        v_2.d(this, eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public void onAudioDecoderReleased(w_2.a_2 eventTime, String decoderName) {
        v_2.e(this, eventTime, decoderName);
    }

    @Override
    public void onAudioDisabled(w_2.a_2 eventTime, y0.c_2 counters) {
        v_2.f(this, eventTime, counters);
    }

    @Override
    public void onAudioEnabled(w_2.a_2 eventTime, y0.c_2 counters) {
        v_2.g(this, eventTime, counters);
    }

    @Override
    public void onAudioInputFormatChanged(w_2.a_2 eventTime, Format format) {
        v_2.h(this, eventTime, format);
    }

    /**
     * This overload passes the evaluation along and goes to v_2.i. The overload without an
     * evaluation goes to v_2.h.
     */
    @Override
    public void onAudioInputFormatChanged(w_2.a_2 eventTime, Format format, y0.d_2 evaluation) {
        v_2.i(this, eventTime, format, evaluation);
    }

    @Override
    public void onAudioPositionAdvancing(w_2.a_2 eventTime, long playoutStartSystemTimeMs) {
        v_2.j(this, eventTime, playoutStartSystemTimeMs);
    }

    @Override
    public void onAudioSessionIdChanged(w_2.a_2 eventTime, int audioSessionId) {
        v_2.k(this, eventTime, audioSessionId);
    }

    @Override
    public void onAudioSinkError(w_2.a_2 eventTime, Exception audioSinkError) {
        v_2.l(this, eventTime, audioSinkError);
    }

    @Override
    public void onAudioUnderrun(w_2.a_2 eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        v_2.m(this, eventTime, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    @Override
    public void onBandwidthEstimate(w_2.a_2 eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        v_2.n(this, eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }

    @Override
    public void onDecoderDisabled(w_2.a_2 eventTime, int trackType, y0.c_2 counters) {
        v_2.o(this, eventTime, trackType, counters);
    }

    @Override
    public void onDecoderEnabled(w_2.a_2 eventTime, int trackType, y0.c_2 counters) {
        v_2.p(this, eventTime, trackType, counters);
    }

    @Override
    public void onDecoderInitialized(w_2.a_2 eventTime, int trackType, String decoderName, long initializationDurationMs) {
        v_2.q(this, eventTime, trackType, decoderName, initializationDurationMs);
    }

    @Override
    public void onDecoderInputFormatChanged(w_2.a_2 eventTime, int trackType, Format format) {
        v_2.r(this, eventTime, trackType, format);
    }

    @Override
    public void onDownstreamFormatChanged(w_2.a_2 eventTime, x1.e_2 mediaLoadData) {
        v_2.s(this, eventTime, mediaLoadData);
    }

    @Override
    public void onDrmKeysLoaded(w_2.a_2 eventTime) {
        v_2.t(this, eventTime);
    }

    @Override
    public void onDrmKeysRemoved(w_2.a_2 eventTime) {
        v_2.u(this, eventTime);
    }

    @Override
    public void onDrmKeysRestored(w_2.a_2 eventTime) {
        v_2.v(this, eventTime);
    }

    @Override
    public void onDrmSessionAcquired(w_2.a_2 eventTime) {
        v_2.w(this, eventTime);
    }

    /**
     * This overload takes the state and goes to v_2.x. The overload with no state goes to v_2.w.
     */
    @Override
    public void onDrmSessionAcquired(w_2.a_2 eventTime, int state) {
        v_2.x(this, eventTime, state);
    }

    @Override
    public void onDrmSessionManagerError(w_2.a_2 eventTime, Exception error) {
        v_2.y(this, eventTime, error);
    }

    @Override
    public void onDrmSessionReleased(w_2.a_2 eventTime) {
        v_2.z(this, eventTime);
    }

    @Override
    public void onDroppedVideoFrames(w_2.a_2 eventTime, int droppedFrames, long elapsedMs) {
        v_2.A(this, eventTime, droppedFrames, elapsedMs);
    }

    /**
     * This is the only callback here that receives the Player itself rather than an eventTime. It
     * is passed straight on with the events.
     */
    @Override
    public void onEvents(Player player, w_2.b_2 events) {
        v_2.B(this, player, events);
    }

    @Override
    public void onIsLoadingChanged(w_2.a_2 eventTime, boolean isLoading) {
        v_2.C(this, eventTime, isLoading);
    }

    @Override
    public void onIsPlayingChanged(w_2.a_2 eventTime, boolean isPlaying) {
        v_2.D(this, eventTime, isPlaying);
    }

    @Override
    public void onLoadCanceled(w_2.a_2 eventTime, x1.d_2 loadEventInfo, x1.e_2 mediaLoadData) {
        v_2.E(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadCompleted(w_2.a_2 eventTime, x1.d_2 loadEventInfo, x1.e_2 mediaLoadData) {
        v_2.F(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadError(w_2.a_2 eventTime, x1.d_2 loadEventInfo, x1.e_2 mediaLoadData, IOException error, boolean wasCanceled) {
        v_2.G(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void onLoadStarted(w_2.a_2 eventTime, x1.d_2 loadEventInfo, x1.e_2 mediaLoadData) {
        v_2.H(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onLoadingChanged(w_2.a_2 eventTime, boolean isLoading) {
        v_2.I(this, eventTime, isLoading);
    }

    @Override
    public void onMediaItemTransition(w_2.a_2 eventTime, MediaItem mediaItem, int reason) {
        v_2.J(this, eventTime, mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(w_2.a_2 eventTime, MediaMetadata mediaMetadata) {
        v_2.K(this, eventTime, mediaMetadata);
    }

    @Override
    public void onMetadata(w_2.a_2 eventTime, Metadata metadata) {
        v_2.L(this, eventTime, metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(w_2.a_2 eventTime, boolean playWhenReady, int reason) {
        v_2.M(this, eventTime, playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(w_2.a_2 eventTime, c0_2 playbackParameters) {
        v_2.N(this, eventTime, playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(w_2.a_2 eventTime, int state) {
        v_2.O(this, eventTime, state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(w_2.a_2 eventTime, int playbackSuppressionReason) {
        v_2.P(this, eventTime, playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(w_2.a_2 eventTime, ExoPlaybackException error) {
        v_2.Q(this, eventTime, error);
    }

    @Override
    public void onPlayerReleased(w_2.a_2 eventTime) {
        v_2.R(this, eventTime);
    }

    @Override
    public void onPlayerStateChanged(w_2.a_2 eventTime, boolean playWhenReady, int playbackState) {
        v_2.S(this, eventTime, playWhenReady, playbackState);
    }

    @Override
    public void onPositionDiscontinuity(w_2.a_2 eventTime, int reason) {
        v_2.T(this, eventTime, reason);
    }

    /**
     * This overload passes both position infos and goes to v_2.U. The overload with only a reason
     * goes to v_2.T.
     */
    @Override
    public void onPositionDiscontinuity(w_2.a_2 eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        v_2.U(this, eventTime, oldPosition, newPosition, reason);
    }

    @Override
    public void onRenderedFirstFrame(w_2.a_2 eventTime, Object output, long renderTimeMs) {
        v_2.V(this, eventTime, output, renderTimeMs);
    }

    @Override
    public void onRepeatModeChanged(w_2.a_2 eventTime, int repeatMode) {
        v_2.W(this, eventTime, repeatMode);
    }

    @Override
    public void onSeekProcessed(w_2.a_2 eventTime) {
        v_2.X(this, eventTime);
    }

    @Override
    public void onSeekStarted(w_2.a_2 eventTime) {
        v_2.Y(this, eventTime);
    }

    @Override
    public void onShuffleModeChanged(w_2.a_2 eventTime, boolean shuffleModeEnabled) {
        v_2.Z(this, eventTime, shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(w_2.a_2 eventTime, boolean skipSilenceEnabled) {
        v_2.a0(this, eventTime, skipSilenceEnabled);
    }

    @Override
    public void onStaticMetadataChanged(w_2.a_2 eventTime, List metadataList) {
        v_2.b0(this, eventTime, metadataList);
    }

    @Override
    public void onSurfaceSizeChanged(w_2.a_2 eventTime, int width, int height) {
        v_2.c0(this, eventTime, width, height);
    }

    @Override
    public void onTimelineChanged(w_2.a_2 eventTime, int reason) {
        v_2.d0(this, eventTime, reason);
    }

    @Override
    public void onTracksChanged(w_2.a_2 eventTime, TrackGroupArray trackGroupArray, t2.f_2 trackSelections) {
        v_2.e0(this, eventTime, trackGroupArray, trackSelections);
    }

    @Override
    public void onUpstreamDiscarded(w_2.a_2 eventTime, x1.e_2 mediaLoadData) {
        v_2.f0(this, eventTime, mediaLoadData);
    }

    @Override
    public void onVideoCodecError(w_2.a_2 eventTime, Exception videoCodecError) {
        v_2.g0(this, eventTime, videoCodecError);
    }

    @Override
    public void onVideoDecoderInitialized(w_2.a_2 eventTime, String decoderName, long initializationDurationMs) {
        v_2.h0(this, eventTime, decoderName, initializationDurationMs);
    }

    /**
     * This overload takes the timestamp and goes to v_2.i0. The overload without it goes to
     * v_2.h0.
     */
    @Override
    public void onVideoDecoderInitialized(w_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        v_2.i0(this, eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public void onVideoDecoderReleased(w_2.a_2 eventTime, String decoderName) {
        v_2.j0(this, eventTime, decoderName);
    }

    @Override
    public void onVideoDisabled(w_2.a_2 eventTime, y0.c_2 counters) {
        v_2.k0(this, eventTime, counters);
    }

    @Override
    public void onVideoEnabled(w_2.a_2 eventTime, y0.c_2 counters) {
        v_2.l0(this, eventTime, counters);
    }

    @Override
    public void onVideoFrameProcessingOffset(w_2.a_2 eventTime, long totalProcessingOffsetUs, int frameCount) {
        v_2.m0(this, eventTime, totalProcessingOffsetUs, frameCount);
    }

    @Override
    public void onVideoInputFormatChanged(w_2.a_2 eventTime, Format format) {
        v_2.n0(this, eventTime, format);
    }

    @Override
    public void onVideoInputFormatChanged(w_2.a_2 eventTime, Format format, y0.d_2 evaluation) {
        v_2.o0(this, eventTime, format, evaluation);
    }

    /**
     * This overload takes width, height, rotation and pixel ratio separately and goes to v_2.p0.
     * The overload taking a single videoSize goes to v_2.q0.
     */
    @Override
    public void onVideoSizeChanged(w_2.a_2 eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        v_2.p0(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onVideoSizeChanged(w_2.a_2 eventTime, x2.l_2 videoSize) {
        v_2.q0(this, eventTime, videoSize);
    }

    @Override
    public void onVolumeChanged(w_2.a_2 eventTime, float volume) {
        v_2.r0(this, eventTime, volume);
    }
}
