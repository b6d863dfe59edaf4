/*
 * Gives each ExoPlayer listener event its own explicit pass-through method, so a subclass can take
 * over any single callback and leave the rest alone. Older and newer forms of the same event sit
 * side by side: the combined onPlayerStateChanged next to onPlaybackStateChanged and
 * onPlayWhenReadyChanged, onLoadingChanged next to onIsLoadingChanged, and two overloads each of
 * onTimelineChanged and onPositionDiscontinuity. No method here calls another method of this
 * class, so overriding one changes no other path.
 */
package player.wrapper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.Timeline;

import java.util.List;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;


/**
 * Holds no state. Every callback hands its arguments, unchanged and in the same order, to
 * Player.EventListener's own default for it, so a subclass changes an event by overriding it.
 */
public class ExoPlayerEventForwarder implements Player.EventListener {
    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.EventListener.super.onAvailableCommandsChanged(availableCommands);
    }

    /**
     * Receives the player together with the set of events raised as a group, so an override here
     * can react to several changes at once instead of one callback per change.
     */
    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.EventListener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    /**
     * The old and new loading callbacks go to their own defaults. A player that reports
     * both reaches two separate handlers.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.EventListener.super.onMediaMetadataChanged(mediaMetadata);
    }

    /**
     * The reason code says why playWhenReady changed; it is passed on unchecked, so any test of it
     * belongs in an override.
     */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    /**
     * playbackState is one of Player's STATE_ constants and is forwarded without any range check.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.EventListener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int suppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(suppressionReason);
    }

    /**
     * The error is only forwarded; nothing in this class stops, retries or records playback after
     * it.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    /**
     * Older combined form carrying both values at once; a subclass that overrides only the split
     * callbacks gets no call routed from here to them.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    /**
     * Each overload of onPositionDiscontinuity and onTimelineChanged goes to its own default.
     * Keep the pairing one to one when adding overloads.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    /**
     * The list is a raw List, handed on as received, so its element types are whatever the player
     * supplies.
     */
    @Override
    public void onStaticMetadataChanged(List metadataList) {
        Player.EventListener.super.onStaticMetadataChanged(metadataList);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    /**
     * This form also carries a manifest as a plain Object, which is forwarded without inspection
     * or cast.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    /**
     * Available track groups and the current selections arrive as two arrays and are forwarded as
     * is.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

}
