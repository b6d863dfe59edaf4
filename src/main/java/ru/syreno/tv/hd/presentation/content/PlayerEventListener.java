/*
 * Handles player events on behalf of an HdBackgroundPlayerController. The first rendered frame
 * triggers the controller's onPrepared once. A change in video size resizes the controller's
 * TextureView to fit the video inside the view's current bounds. The listener reads and writes the
 * controller's firstFrameRendered and reads its textureView and onPrepared, so it must be built
 * with the controller whose player it listens to.
 */
package ru.syreno.tv.hd.presentation.content;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.utils.AspectRatioUtils;
import ru.syreno.tv.utils.ThreadUtilsKt;

public final class PlayerEventListener implements Player.Listener {
    /**
     * Source of the shared state used here: firstFrameRendered, textureView and onPrepared.
     */
    public final HdBackgroundPlayerController controller;

    public PlayerEventListener(final HdBackgroundPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onRenderedFirstFrame() {
        // The flag is set before posting, so repeated first-frame events invoke onPrepared once.
        // Nothing in this listener resets the flag.
        if (!controller.firstFrameRendered) {
            controller.firstFrameRendered = true;
            // Posted to the main thread. The controller also runs onPrepared when the hidden
            // player is ready, so it can run twice per controller.
            ThreadUtilsKt.runOnMainThread(controller.onPrepared);
        }
    }

    @Override
    public void onVideoSizeChanged(final VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");

        // getWidth and getHeight give the laid-out size, which is 0 before the view's first
        // layout. The returned point supplies the new width as x and the new height as y.
        final Point newSize = AspectRatioUtils.fitSize(
                videoSize.width,
                videoSize.height,
                controller.textureView.getWidth(),
                controller.textureView.getHeight(),
                false
        );

        final View view = controller.textureView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Together with the null check below, this skips the resize when the view has no layout
        // params.
        if (!(layoutParams instanceof ViewGroup.LayoutParams)) {
            layoutParams = null;
        }

        if (layoutParams != null) {
            layoutParams.width = (newSize.x);
            layoutParams.height = (newSize.y);
            // Setting the params back requests a new layout with the fitted size. Changing the
            // fields alone does not.
            view.setLayoutParams(layoutParams);
        }
    }

    /*
    * Остальные события передаются реализациям по умолчанию.
    */

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    /**
     * Errors leave the texture and the controller's flags unchanged in this listener.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {
        Player.Listener.super.onTracksChanged(trackGroups, selections);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onStaticMetadataChanged(List metadataList) {
        Player.Listener.super.onStaticMetadataChanged(metadataList);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    /**
     * The older four-argument size callback keeps the default, so only the VideoSize overload
     * resizes the texture.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Player.Listener.super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override
    public void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }
}
