package app.progress;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEvent;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEvent$reportSeek$1;
import com.yandex.music.sdk.helper.ui.views.progress.ProgressView;

import utils.CapacityUtils;

import music.auth.SdkEventReporter;

import music.player.listener.PlayerListener;


/**
 * Keeps a ProgressView in step with a Player. Progress values are fractions of duration.
 */
public final class BigPlayerProgress {

    public ProgressView progressView;

    public Player player;
    public long duration;
    /**
     * True from drag start until drag end. While set, player progress is ignored so it cannot
     * overwrite the drag.
     */
    public boolean seeking;

    public final ProgressViewListener progressListener = new ProgressViewListener(this);

    public final PlayerEventListener playerListener = new PlayerEventListener(this);

    /**
     * Stays UNAVAILABLE until actions arrive, so a drag ending before then does not seek.
     */
    public Player.SeekAction seekAction = Player.SeekAction.UNAVAILABLE;

    public final BigPlayerEvent bigPlayerEvent = new BigPlayerEvent();

    public static final class PlayerEventListener implements PlayerListener {

        public final BigPlayerProgress this$0;

        @Override
        public void onError(Player.ErrorType type) {
            PlayerListener.DefaultImpls.onError(this, type);
        }

        public PlayerEventListener(BigPlayerProgress bigPlayerProgress) {
            this.this$0 = bigPlayerProgress;
        }

        @Override
        public void onActionsChanged(Player.a_2 playerActions) {
            // Cached for the moment a drag ends.
            this.this$0.seekAction = playerActions.a_6;
        }

        @Override
        public void onPlayableChanged(Playable playable) {
            // Resets the view's range whenever the playable changes, so later positions scale to
            // the new duration.
            this.this$0.duration = playable.g0();
            ProgressView progressView = this.this$0.progressView;
            if (progressView != null) {
                progressView.f(this.this$0.duration);
            }
        }

        @Override
        public void onProgressChanged(double d) {
            if (!this.this$0.seeking) {
                this.this$0.updateProgress(d, true);
            }
        }

        @Override
        public void onStateChanged(Player.State state) {
            PlayerListener.DefaultImpls.onStateChanged(this, state);
        }

        @Override
        public void onVolumeChanged(float f) {
        }

        @Override
        public void onReset() {
        }
    }

    public static final class ProgressViewListener implements ProgressView.a_2 {

        public final BigPlayerProgress this$0;

        @Override
        public void c() {
            this.this$0.seeking = true;
            SdkEventReporter.reportEvent$default(this.this$0.bigPlayerEvent, null, BigPlayerEvent$reportSeek$1.b, 1, null);
        }

        public ProgressViewListener(BigPlayerProgress bigPlayerProgress) {
            this.this$0 = bigPlayerProgress;
        }

        @Override
        public void a(double d) {
            this.this$0.updateProgress(d, false);
        }

        @Override
        public void b(double d) {
            this.this$0.seeking = false;
            Player.SeekAction seekAction = this.this$0.seekAction;
            switch (seekAction) {
                case AVAILABLE: {
                    Player player = this.this$0.player;
                    if (player != null) {
                        player.o(d);
                    }
                    break;
                }
                case SUBSCRIPTION_REQUIRED:
                    // A drag end with no usable seek action changes nothing on the player.
                    MusicSdkUiImpl.d.c();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pushes duration times progress as a position. For example, duration 200000 and progress 0.25
     * give 50000. The fraction itself goes to progressView.h only when settingProgress is true.
     */
    public final void updateProgress(double currentProgress, boolean settingProgress) {
        xz.a_2.a.d("[18757] progress=" + currentProgress + " * " + this.duration);
        ProgressView progressView = this.progressView;
        if (progressView != null) {
            progressView.g(CapacityUtils.toLong(this.duration * currentProgress));
        }
        if (settingProgress) {
            ProgressView progressView2 = this.progressView;
            if (progressView2 != null) {
                progressView2.h(currentProgress);
            }
        }
    }
}
