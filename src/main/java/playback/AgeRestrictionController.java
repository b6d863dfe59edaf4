package playback;

import com.google.android.exoplayer2.Player;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import compare.g_2;

import player.listener.PlaybackProgressTracker;

import ru.syreno.lib.player.strategy.AgeRestrictionStrategy$configureAgeRestrictionTimer$1;
import ru.yandex.video.player.YandexPlayer;

import rxerrors.RxErrorConsumers;

import timer.TrackerTickConsumer;

/**
 * Shows an age restriction while content plays and lifts it through an 8-second progress timer.
 */
public final class AgeRestrictionController {
    public static final long RESTRICTION_DURATION_MS = TimeUnit.SECONDS.toMillis(8);

    public final YandexPlayer<Player> player;
    public final RestrictionCondition condition;
    public final RestrictionListener listener;
    public PlaybackProgressTracker tracker;
    // When set, the restriction is lifted on the next update.
    public boolean timerCompleted;
    // True when a new timer has to be created once the restriction becomes active.
    public boolean needsNewTimer;

    public interface RestrictionCondition {
        boolean isRestrictionActive();
    }

    public interface RestrictionListener {
        void onRestrictionChanged(boolean z);
    }

    public AgeRestrictionController(YandexPlayer<Player> player, RestrictionCondition restrictionCondition, RestrictionListener restrictionListener) {
        g_2.f(player, "player");
        this.player = player;
        this.condition = restrictionCondition;
        this.listener = restrictionListener;
        this.needsNewTimer = true;
    }

    public final void updateRestriction() {
        // Stopping or an inactive condition releases the tracker but keeps the reference, and the
        // next active call builds a new one.
        if (!(this.condition.isRestrictionActive() && this.player.isPlaying())) {
            this.needsNewTimer = true;
            PlaybackProgressTracker previousTracker = this.tracker;
            if (previousTracker != null) {
                previousTracker.release();
            }
        } else if (this.needsNewTimer) {
            // Cleared here so later updates reuse the same tracker and do not restart it.
            this.needsNewTimer = false;
            this.tracker = new PlaybackProgressTracker(RESTRICTION_DURATION_MS, new AgeRestrictionStrategy$configureAgeRestrictionTimer$1(this));
        }
        PlaybackProgressTracker currentTracker = this.tracker;
        // Without a tracker, or once it has finished, the listener gets no callback.
        if (currentTracker == null || currentTracker.finished) {
            return;
        }
        if (this.timerCompleted) {
            // The timer is held paused, and the listener is told the restriction is off.
            currentTracker.paused = true;
            this.listener.onRestrictionChanged(false);
            return;
        }
        ik.b_2 disposable = currentTracker.disposable;
        // A live subscription only needs to be unpaused.
        if (disposable != null && !disposable.isDisposed()) {
            currentTracker.paused = false;
        } else if (!currentTracker.finished) {
            // Restart the timer from zero
            currentTracker.elapsed = 0L;
            currentTracker.paused = false;
            ik.b_2 previousDisposable = currentTracker.disposable;
            if (previousDisposable != null) {
                // The old subscription is disposed before subscribing again, so only one tick
                // subscription exists.
                previousDisposable.dispose();
            }
            currentTracker.disposable = currentTracker.ticks.x(new TrackerTickConsumer(currentTracker), RxErrorConsumers.ERROR_CONSUMER, Functions.c, Functions.d);
        }
        // Reached on every path with a running timer, which reports the restriction as active.
        this.listener.onRestrictionChanged(true);
    }
}
