package player.wrapper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.Timeline;

import java.util.List;

import app.dispatch3.DeprecatedHdFilmographyModule;
import app.dispatch3.GridPosition;

import selection.TrackSelections;

/**
 * Holds no state. Every callback hands itself and its arguments, unchanged and in the same order,
 * to its own static method on GridPosition, so any behaviour for an event has to be changed there,
 * not here.
 */
public class ExoPlayerEventForwarder implements Player.EventListener {
    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        GridPosition.a(this, availableCommands);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        GridPosition.b(this, player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        GridPosition.c(this, isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        GridPosition.d(this, isPlaying);
    }

    /**
     * The old and new loading callbacks go to different methods (c and e). A player that reports
     * both reaches two separate handlers.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        GridPosition.e(this, isLoading);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        GridPosition.f(this, mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        GridPosition.g(this, mediaMetadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        GridPosition.h(this, playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(DeprecatedHdFilmographyModule playbackParameters) {
        GridPosition.i(this, playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        GridPosition.j(this, playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int suppressionReason) {
        GridPosition.k(this, suppressionReason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        GridPosition.l(this, error);
    }

    /**
     * onPlayerStateChanged is forwarded on its own. It does not replace onPlayWhenReadyChanged or
     * onPlaybackStateChanged, so all three can arrive for one change.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        GridPosition.m(this, playWhenReady, playbackState);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        GridPosition.n(this, reason);
    }

    /**
     * Each overload of onPositionDiscontinuity and onTimelineChanged has its own target method.
     * Keep the pairing one to one when adding overloads.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        GridPosition.o(this, oldPosition, newPosition, reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        GridPosition.p(this, repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        GridPosition.q(this);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        GridPosition.r(this, shuffleModeEnabled);
    }

    @Override
    public void onStaticMetadataChanged(List metadataList) {
        GridPosition.s(this, metadataList);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        GridPosition.t(this, timeline, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        GridPosition.u(this, timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelections trackSelections) {
        GridPosition.v(this, trackGroups, trackSelections);
    }

}
