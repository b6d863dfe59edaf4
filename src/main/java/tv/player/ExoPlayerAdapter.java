/*
 * Adapts a PlayerControls object to the leanback PlayerAdapter contract, so a playback glue can
 * drive and observe playback. Play, pause, seek and skip commands go straight to playerController,
 * and position, duration and playing state are read back from it. ExoPlayer state changes arrive
 * in onPlayerStateChanged and become glue callbacks, with pendingPrepared, isBuffering and
 * surfaceReady deciding when prepared and buffering are reported. While progress updating is
 * enabled, a runnable reposts itself on the main thread to push positions. Attaching to a host
 * registers the surface callback and listener when a player is set, and detaching undoes this and
 * releases the controller.
 */
package tv.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;
import androidx.leanback.media.SurfaceHolderGlueHost;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.TimeUnit;

import player2.PlayerControls;

public final class ExoPlayerAdapter extends PlayerAdapter implements Player.EventListener {
    /**
     * 16 ms between progress ticks, about one frame at 60 fps; toMillis on a millisecond value
     * returns it unchanged.
     */
    public static final long PROGRESS_INTERVAL_MS = TimeUnit.MILLISECONDS.toMillis(16);
    /**
     * Bound to the main looper, so progressRunnable and the glue callbacks it fires run on the
     * main thread.
     */
    public final Handler handler;
    /**
     * True only while the last reported ExoPlayer state was buffering, because
     * onPlayerStateChanged resets it on every state change.
     */
    public boolean isBuffering = false;
    /**
     * Set by seekTo and cleared by onSeekProcessed; while set, getCurrentPosition reports
     * seekPosition instead of the controller's position.
     */
    public boolean isSeeking = false;
    public Player player;
    /**
     * Becomes true at the first ready state and false again in finishBuffering; while it is false,
     * notifyBufferingStartEnd reports buffering.
     */
    public boolean pendingPrepared = false;
    public final PlayerControls playerController;
    public final Runnable progressRunnable;
    public long seekPosition = 0;
    /**
     * True between surfaceCreated and surfaceDestroyed; with a surface host, prepared is reported
     * at the ready state only while this holds.
     */
    public boolean surfaceReady = false;
    /**
     * Kept only when the host is a SurfaceHolderGlueHost; it is null otherwise and after detach.
     */
    public SurfaceHolderGlueHost surfaceHostGlue;

    /**
     * The overrides from here down to onTracksChanged only forward to the interface defaults; the
     * events this adapter reacts to are handled further down.
     */
    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.EventListener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onEvents(Player eventPlayer, Player.Events events) {
        Player.EventListener.super.onEvents(eventPlayer, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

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

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.EventListener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException exoPlaybackException) {
        Player.EventListener.super.onPlayerError(exoPlaybackException);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onStaticMetadataChanged(List list) {
        Player.EventListener.super.onStaticMetadataChanged(list);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroupArray, trackSelections);
    }

    /**
     * Routes the glue host's surface lifecycle into onSurfaceHolderChanged; size and format
     * changes are ignored.
     */
    public final class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
            ExoPlayerAdapter.onSurfaceHolderChanged(ExoPlayerAdapter.this, surfaceHolder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
            // Passing null unbinds the player from the destroyed surface and clears surfaceReady.
            ExoPlayerAdapter.onSurfaceHolderChanged(ExoPlayerAdapter.this, null);
        }
    }

    public ExoPlayerAdapter(PlayerControls playerController) {
        Intrinsics.checkNotNullParameter(playerController, "playerController");
        this.playerController = playerController;
        this.handler = new Handler(Looper.getMainLooper());
        // Each run reports current and buffered position, then reposts itself, so ticks repeat
        // every PROGRESS_INTERVAL_MS until setProgressUpdatingEnabled(false) or detach removes the
        // runnable.
        this.progressRunnable = new Runnable() {
            @Override
            public void run() {
                ExoPlayerAdapter.this.getCallback().onCurrentPositionChanged(ExoPlayerAdapter.this);
                ExoPlayerAdapter.this.getCallback().onBufferedPositionChanged(ExoPlayerAdapter.this);
                ExoPlayerAdapter.this.handler.postDelayed(this, ExoPlayerAdapter.PROGRESS_INTERVAL_MS);
            }
        };
    }

    // Passes the new surface (or null once it is destroyed) to the player.
    public static final void onSurfaceHolderChanged(ExoPlayerAdapter adapter, SurfaceHolder surfaceHolder) {
        // Also reached with null on destroy, so surfaceReady follows whether a surface currently
        // exists.
        adapter.surfaceReady = surfaceHolder != null;
        Player player = adapter.player;
        if (player != null) {
            player.setVideoSurfaceHolder(surfaceHolder);
        }
        // If the ready state came before the surface, prepared is reported now; this also fires on
        // destroy while pendingPrepared holds.
        if (adapter.pendingPrepared) {
            adapter.getCallback().onPreparedStateChanged(adapter);
        }
    }

    /**
     * Clears pendingPrepared once and reports the change; a second call, or a call before the
     * first ready state, does nothing.
     */
    public final void finishBuffering() {
        if (this.pendingPrepared) {
            this.pendingPrepared = false;
            // pendingPrepared is now false, so this reports buffering as true.
            notifyBufferingStartEnd();
            if (this.surfaceReady) {
                getCallback().onPreparedStateChanged(this);
            }
        }
    }

    public final void notifyBufferingStartEnd() {
        // Buffering is reported while ExoPlayer buffers or before the first ready state. Example:
        // state 2 sets isBuffering, giving true; the first state 3 sets pendingPrepared with
        // isBuffering false, giving false.
        getCallback().onBufferingStateChanged(this, this.isBuffering || !this.pendingPrepared);
    }

    @Override
    public long getBufferedPosition() {
        return this.playerController.getBufferedPosition();
    }

    @Override
    public long getCurrentPosition() {
        // While a seek is pending, the glue sees the requested target rather than the old position
        // until onSeekProcessed.
        return this.isSeeking ? this.seekPosition : this.playerController.getPosition();
    }

    @Override
    public long getDuration() {
        return this.playerController.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return this.playerController.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        // Prepared here means only that a Player is attached, not that it has reached the ready
        // state.
        return this.player != null;
    }

    @Override
    public void next() {
        this.playerController.skipNext();
    }

    @Override
    public void onAttachedToHost(PlaybackGlueHost playbackGlueHost) {
        // Other host types leave surfaceHostGlue unchanged.
        if (playbackGlueHost instanceof SurfaceHolderGlueHost) {
            this.surfaceHostGlue = (SurfaceHolderGlueHost) playbackGlueHost;
        }
        // Without a player, neither the surface callback nor this listener is registered, so no
        // state or surface events arrive.
        Player player = this.player;
        if (player != null) {
            SurfaceHolderGlueHost surfaceHolderGlueHost = this.surfaceHostGlue;
            if (surfaceHolderGlueHost != null) {
                surfaceHolderGlueHost.setSurfaceHolderCallback(new SurfaceCallback());
            }
            player.addListener(this);
        }
    }

    @Override
    public void onDetachedFromHost() {
        // Teardown order: surface callback, pending prepared state, listener, controller, then
        // progress ticks.
        SurfaceHolderGlueHost surfaceHolderGlueHost = this.surfaceHostGlue;
        if (surfaceHolderGlueHost != null) {
            surfaceHolderGlueHost.setSurfaceHolderCallback(null);
        }
        this.surfaceHostGlue = null;
        // Closes any pending prepared state and reports it to the glue before the controller is
        // released.
        finishBuffering();
        this.surfaceReady = false;
        Player player = this.player;
        if (player != null) {
            player.removeListener(this);
        }
        this.playerController.release();
        // Stops progressRunnable so it no longer reposts after release.
        this.handler.removeCallbacks(this.progressRunnable);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // Reset first so that only the buffering state leaves it true.
        this.isBuffering = false;
        // States are the ExoPlayer Player constants: 1 idle, 2 buffering, 3 ready, 4 ended.
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    // Ended: both the play state change and completion are reported.
                    if (state == 4) {
                        getCallback().onPlayStateChanged(this);
                        getCallback().onPlayCompleted(this);
                    }
                } else {
                    // Only the first ready state reports prepared; later ready states, such as
                    // after rebuffering, skip this block.
                    if (!this.pendingPrepared) {
                        this.pendingPrepared = true;
                        // Without a surface host no surface is needed; otherwise prepared waits
                        // for surfaceCreated, which reports it through onSurfaceHolderChanged.
                        if (this.surfaceHostGlue == null || this.surfaceReady) {
                            getCallback().onPreparedStateChanged(this);
                        }
                    }
                    // The play state is reported only when playback is set to start at ready.
                    if (playWhenReady) {
                        getCallback().onPlayStateChanged(this);
                    }
                }
            } else {
                this.isBuffering = true;
            }
        } else {
            // Idle: any pending prepared state is closed and the controller is stopped.
            finishBuffering();
            this.playerController.stop();
        }
        // Runs for every state, including states not handled above.
        notifyBufferingStartEnd();
    }

    @Override
    public void onSeekProcessed() {
        // Ends the seek override, so getCurrentPosition reads the controller again.
        this.isSeeking = false;
        getCallback().onCurrentPositionChanged(this);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        // Only the duration is refreshed; the timeline itself is not read.
        getCallback().onDurationChanged(this);
    }

    @Override
    public void pause() {
        // Captured before pausing so the callback fires only on an actual change from playing to
        // paused.
        boolean wasPlaying = isPlaying();
        this.playerController.pause();
        if (wasPlaying) {
            getCallback().onPlayStateChanged(this);
        }
    }

    @Override
    public void play() {
        boolean wasPlaying = isPlaying();
        this.playerController.play();
        // Reported only after the first ready state and when playback was not already running; the
        // position update refreshes progress at once.
        if (this.pendingPrepared && !wasPlaying) {
            getCallback().onPlayStateChanged(this);
            getCallback().onCurrentPositionChanged(this);
        }
    }

    @Override
    public void previous() {
        this.playerController.skipPrevious();
    }

    @Override
    public void seekTo(long position) {
        // isSeeking is set before the controller call, so a position read during the seek returns
        // the target.
        this.isSeeking = true;
        this.seekPosition = position;
        this.playerController.seekTo(position);
    }

    @Override
    public void setProgressUpdatingEnabled(boolean enabled) {
        // Removing first keeps at most one pending progressRunnable, even if enabled is passed
        // twice in a row.
        this.handler.removeCallbacks(this.progressRunnable);
        if (enabled) {
            this.handler.postDelayed(this.progressRunnable, PROGRESS_INTERVAL_MS);
        }
    }
}
