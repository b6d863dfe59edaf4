/*
 * Drives an age-restriction notice timed by a PlaybackProgressTracker created with
 * RESTRICTION_DURATION_MS (8000 ms) while the condition holds and the player is playing.
 * updateRestriction is the single entry point. It creates or releases the tracker, then pauses,
 * resumes or restarts the tracker's progress subscription, and tells the listener whether the
 * notice is shown. The tracker's callback sets timerCompleted and re-enters updateRestriction, so
 * callers should invoke it again on every playback or condition change.
 */
package playback;

import com.google.android.exoplayer2.Player;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import player.listener.PlaybackProgressTracker;

import ru.yandex.video.player.YandexPlayer;

import timer.TrackerTickConsumer;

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
        Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
        this.condition = restrictionCondition;
        this.listener = restrictionListener;
        this.needsNewTimer = true;
    }

    public final void updateRestriction() {
        // Leaving the active-and-playing state releases the tracker and arms needsNewTimer, so the
        // next active period builds a fresh tracker.
        if (!(this.condition.isRestrictionActive() && this.player.isPlaying())) {
            this.needsNewTimer = true;
            PlaybackProgressTracker previousTracker = this.tracker;
            if (previousTracker != null) {
                previousTracker.release();
            }
        } else if (this.needsNewTimer) {
            this.needsNewTimer = false;
            this.tracker = new PlaybackProgressTracker(RESTRICTION_DURATION_MS, () -> {
                this.timerCompleted = true;
                updateRestriction();
                return kotlin.Unit.INSTANCE;
            });
        }
        PlaybackProgressTracker currentTracker = this.tracker;
        // A released tracker stays referenced, so this check stops a finished or stopped timer
        // from reporting to the listener.
        if (currentTracker == null || currentTracker.released) {
            return;
        }
        // timerCompleted is never cleared in this class, so once it is set, every later update
        // with a live tracker reports false.
        if (this.timerCompleted) {
            currentTracker.paused = true;
            this.listener.onRestrictionChanged(false);
            return;
        }
        io.reactivex.disposables.Disposable disposable = currentTracker.progressDisposable;
        // An existing, undisposed subscription keeps its position and is only unpaused; the else
        // branch handles a fresh or disposed one.
        if (disposable != null && !disposable.isDisposed()) {
            currentTracker.paused = false;
        } else if (!currentTracker.released) {
            // Restart the timer from zero
            currentTracker.currentPosition = 0L;
            currentTracker.paused = false;
            io.reactivex.disposables.Disposable previousDisposable = currentTracker.progressDisposable;
            if (previousDisposable != null) {
                previousDisposable.dispose();
            }
            currentTracker.progressDisposable = currentTracker.progressStream.subscribe(new TrackerTickConsumer(currentTracker),
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
        this.listener.onRestrictionChanged(true);
    }
}
