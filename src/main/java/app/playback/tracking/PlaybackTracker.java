package app.playback.tracking;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;

import app.network3.TaskRunnable;
import ru.yandex.video.ott.impl.TrackingEventBuilder;
import ru.yandex.video.ott.impl.TrackingEventType;
import ru.yandex.video.ott.ott.TrackingPendingReporter;

/**
 * Times one playback session and hands its tracking events to the pending reporter: single events
 * when they happen, and every 30 seconds a heartbeat with the time watched, waited, loaded and
 * paused since the one before.
 */
public final class PlaybackTracker {
    public final TrackingPendingReporter reporter;
    public final TrackingEventBuilder eventBuilder;
    public final ScheduledExecutorService executor;
    public final Timer contentTimer = new Timer();
    public final Timer sessionTimer = new Timer();
    public final Timer waitingTimer = new Timer();
    public final Timer pauseTimer = new Timer();
    public final AtomicLong loadingTime = new AtomicLong();
    public final AtomicBoolean sessionStarted = new AtomicBoolean();
    private ScheduledFuture<?> heartbeat;

    public PlaybackTracker(TrackingPendingReporter reporter, TrackingEventBuilder eventBuilder, ScheduledExecutorService executor) {
        this.reporter = reporter;
        this.eventBuilder = eventBuilder;
        this.executor = executor;
    }

    @SuppressWarnings("unchecked")
    public void trackEvent(Map<String, ?> event) {
        // No builder gives no event, and nothing is sent.
        if (event != null) {
            reporter.enqueue((Map<String, Object>) event);
        }
    }

    /** Sends the event of the given type on the executor (TaskRunnable kind 23). */
    public void track(TrackingEventType type) {
        executor.execute(new TaskRunnable(this, new Pair<>(System.currentTimeMillis(), type)));
    }

    /** Starts the session timers and the heartbeat (TaskRunnable kind 24). */
    public void start() {
        synchronized (sessionStarted) {
            if (sessionStarted.getAndSet(true)) return;
            sessionTimer.reset();
            sessionTimer.start();
            contentTimer.start();
        }
        heartbeat = executor.scheduleAtFixedRate(new TaskRunnable(this, new AtomicLong(contentTimer.getTime())), 30, 30, TimeUnit.SECONDS);
    }

    public void stop() {
        synchronized (sessionStarted) {
            sessionStarted.set(false);
            sessionTimer.stop();
            contentTimer.stop();
        }
        if (heartbeat != null) {
            heartbeat.cancel(false);
            heartbeat = null;
        }
    }

    /** Adds up the milliseconds it runs between start and stop until reset. */
    public static final class Timer implements player.logging.CommunicationPresenter {
        private long startedAt = -1;
        private long time;

        public synchronized void start() {
            if (startedAt < 0) startedAt = System.currentTimeMillis();
        }

        public synchronized void stop() {
            if (startedAt >= 0) {
                time += System.currentTimeMillis() - startedAt;
                startedAt = -1;
            }
        }

        public synchronized void reset() {
            time = 0;
            if (startedAt >= 0) startedAt = System.currentTimeMillis();
        }

        public synchronized long getTime() {
            return startedAt < 0 ? time : time + System.currentTimeMillis() - startedAt;
        }
    }
}
