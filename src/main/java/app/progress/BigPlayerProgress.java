/*
 * Keeps a progress view in step with a player and turns the user's drags on that view into seeks.
 * The player listener stores the track length and seek permission and moves the bar on each
 * progress tick unless a drag is under way. The view listener raises the seeking flag when a drag
 * starts and updates only the time label while dragging. On release it either seeks, shows a
 * subscription banner or does nothing, depending on the last seek action reported. Both listeners
 * read and write the public fields of the enclosing object, which are filled in and cleared from
 * outside.
 */
package app.progress;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEvent;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEventReportSeek;
import com.yandex.music.sdk.helper.ui.views.progress.ProgressView;

import kotlin.math.MathKt;

import music.auth.SdkEventReporter;

import music.player.listener.PlayerListener;


public final class BigPlayerProgress {

    /**
     * Null while nothing is bound; every use checks for null first, so callbacks that arrive after
     * unbinding change nothing on screen.
     */
    public ProgressView progressView;

    public Player player;
    /**
     * Track length in milliseconds, multiplied by the fractional progress to get the current time.
     */
    public long duration;
    /**
     * True from drag start to drag release; while set, player ticks are ignored, so the player
     * does not move the thumb the user is holding.
     */
    public boolean seeking;

    public final ProgressViewListener progressListener = new ProgressViewListener(this);

    public final PlayerEventListener playerListener = new PlayerEventListener(this);

    /**
     * Starts as UNAVAILABLE, so a drag released before any actions are reported does not seek.
     */
    public Player.SeekAction seekAction = Player.SeekAction.UNAVAILABLE;

    public final BigPlayerEvent bigPlayerEvent = new BigPlayerEvent();

    public static final class PlayerEventListener implements PlayerListener {

        public final BigPlayerProgress this$0;

        @Override
        public void onError(Player.ErrorType type) {
            PlayerListener.PlayerListenerDefaults.requireError(this, type);
        }

        public PlayerEventListener(BigPlayerProgress bigPlayerProgress) {
            this.this$0 = bigPlayerProgress;
        }

        @Override
        public void onActionsChanged(Player.PlayerActions playerActions) {
            // Cached here because onTrackingStopped decides from this value without asking the
            // player.
            this.this$0.seekAction = playerActions.getSeek();
        }

        @Override
        public void onPlayableChanged(Playable playable) {
            // The stored length and the length label are refreshed together, so later current-time
            // text is computed against the new track.
            this.this$0.duration = playable.getDurationMs();
            ProgressView progressView = this.this$0.progressView;
            if (progressView != null) {
                progressView.setLengthText(this.this$0.duration);
            }
        }

        @Override
        public void onProgressChanged(double d) {
            // Passing true also moves the bar, which is what a player tick should do when the user
            // is not dragging.
            if (!this.this$0.seeking) {
                this.this$0.updateProgress(d, true);
            }
        }

        @Override
        public void onStateChanged(Player.State state) {
            PlayerListener.PlayerListenerDefaults.requireState(this, state);
        }

        @Override
        public void onVolumeChanged(float f) {
        }

        @Override
        public void onPlaybackCompleted() {
        }
    }

    public static final class ProgressViewListener implements ProgressView.ProgressActions {

        public final BigPlayerProgress this$0;

        @Override
        public void onTrackingStarted() {
            this.this$0.seeking = true;
            // A seek analytics event is reported as soon as the drag starts, before it is known
            // whether the seek is allowed.
            SdkEventReporter.reportEvent$default(this.this$0.bigPlayerEvent, null, ((kotlin.jvm.functions.Function1) BigPlayerEventReportSeek.INSTANCE)::invoke, 1, null);
        }

        public ProgressViewListener(BigPlayerProgress bigPlayerProgress) {
            this.this$0 = bigPlayerProgress;
        }

        @Override
        public void onProgressChanged(double d) {
            // Passing false updates only the time label; the view already draws the thumb where
            // the finger is.
            this.this$0.updateProgress(d, false);
        }

        @Override
        public void onTrackingStopped(double d) {
            // Cleared before the switch, so player ticks resume whichever branch runs.
            this.this$0.seeking = false;
            Player.SeekAction seekAction = this.this$0.seekAction;
            switch (seekAction) {
                case AVAILABLE: {
                    Player player = this.this$0.player;
                    if (player != null) {
                        player.seekTo(d);
                    }
                    break;
                }
                // No seek happens here; the thumb stays where it was dropped until the next player
                // tick moves it back to the real position.
                case SUBSCRIPTION_REQUIRED:
                    MusicSdkUiImpl.userState.rotateBanner();
                    break;
                // UNAVAILABLE and any other action leave the player untouched.
                default:
                    break;
            }
        }
    }

    /**
     * The time label shows round(duration × progress), e.g. 200000 ms × 0.25 gives 50000 ms;
     * settingProgress says whether the bar position is also moved.
     */
    public final void updateProgress(double currentProgress, boolean settingProgress) {
        xz.a_2.a.d("[18757] progress=" + currentProgress + " * " + this.duration);
        ProgressView progressView = this.progressView;
        if (progressView != null) {
            progressView.setCurrentTimeText(MathKt.roundToLong(this.duration * currentProgress));
        }
        if (settingProgress) {
            ProgressView progressView2 = this.progressView;
            if (progressView2 != null) {
                progressView2.setProgress(currentProgress);
            }
        }
    }
}
