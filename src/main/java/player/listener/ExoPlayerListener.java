package player.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.o_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.z_2;

import playback.CueListener;

import java.util.List;

import kotlin.Pair;

import compare.g_2;

import t2.f_2;

import app.dispatch3.c0_2;
import app.dispatch3.e0_2;
import app.dispatch3.f0_2;

import x2.l_2;

/**
 * Forwards player events to its host. Cues go to the host's cueListener and the l_2 video size
 * goes to playerCallback; every other callback is handed to f0_2, e0_2 or x2.f_2 with this
 * listener.
 */
public final class ExoPlayerListener implements Player.e_2 {

    public final ExoPlayerObserver host;

    public ExoPlayerListener(ExoPlayerObserver host) {
        this.host = host;
    }

    @Override
    public void onCues(List<j2.a_2> cues) {
        CueListener cueListener;
        g_2.f(cues, "cues");
        // cueListener is optional on the host; when it is null, cues are dropped.
        cueListener = this.host.cueListener;
        if (cueListener != null) {
            cueListener.onCues(cues);
        }
    }

    @Override
    public void onVideoSizeChanged(l_2 videoSize) {
        g_2.f(videoSize, "videoSize");
        // Only this overload reaches PlayerCallback. The four-argument onVideoSizeChanged below
        // goes to x2.f_2 instead.
        this.host.playerCallback.onVideoSizeReceived(new Pair<>(Integer.valueOf(videoSize.a), Integer.valueOf(videoSize.b)));
    }

    @Override
    public void onAudioAttributesChanged(w0.c_2 audioAttributes) {
        f0_2.a(this, audioAttributes);
    }

    @Override
    public void onAvailableCommandsChanged(Player.b_2 availableCommands) {
        f0_2.b(this, availableCommands);
    }

    @Override
    public void onDeviceInfoChanged(z0.a_2 deviceInfo) {
        f0_2.d(this, deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        f0_2.e(this, volume, muted);
    }

    @Override
    public void onEvents(Player player, Player.d_2 events) {
        f0_2.f(this, player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean z) {
        f0_2.g(this, z);
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
        f0_2.h(this, z);
    }

    /**
     * Overloads that share a name go to different helpers. This one, onPlayerStateChanged,
     * onPositionDiscontinuity(int), onSeekProcessed and the three-argument onTimelineChanged go to
     * e0_2; the rest go to f0_2.
     */
    @Override
    public void onLoadingChanged(boolean z) {
        e0_2.e(this, z);
    }

    @Override
    public void onMediaItemTransition(com.google.android.exoplayer2.n_2 mediaItem, int reason) {
        f0_2.i(this, mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(o_2 mediaMetadata) {
        f0_2.j(this, mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        f0_2.k(this, metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean z, int reason) {
        f0_2.l(this, z, reason);
    }

    @Override
    public void onPlaybackParametersChanged(c0_2 playbackParameters) {
        f0_2.m(this, playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        f0_2.n(this, state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        f0_2.o(this, reason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        f0_2.p(this, error);
    }

    @Override
    public void onPlayerStateChanged(boolean z, int state) {
        e0_2.m(this, z, state);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        e0_2.n(this, reason);
    }

    @Override
    public void onPositionDiscontinuity(Player.f_2 oldPosition, Player.f_2 newPosition, int reason) {
        f0_2.q(this, oldPosition, newPosition, reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        f0_2.r(this);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        f0_2.s(this, repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        e0_2.q(this);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
        f0_2.t(this, z);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean z) {
        f0_2.u(this, z);
    }

    @Override
    public void onStaticMetadataChanged(List metadataList) {
        f0_2.v(this, metadataList);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        f0_2.w(this, width, height);
    }

    @Override
    public void onTimelineChanged(z_2 timeline, int reason) {
        f0_2.x(this, timeline, reason);
    }

    @Override
    public void onTimelineChanged(z_2 timeline, Object manifest, int reason) {
        e0_2.u(this, timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, f_2 trackSelections) {
        f0_2.y(this, trackGroups, trackSelections);
    }

    /**
     * This overload is not passed to playerCallback, so size changes reported only through it
     * never reach PlayerCallback.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        x2.f_2.a(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onVolumeChanged(float f) {
        f0_2.A(this, f);
    }
}
