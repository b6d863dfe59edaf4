/*
 * Keeps a concurrency-arbiter heartbeat going while a player plays. start builds an
 * ArbiterObserver from the config and registers it on the player. The observer's pause, end and
 * error callbacks call stopHeartbeats, and resume submits new work and clears its stopped flag.
 * Timing is driven by scheduleHeartbeat, which schedules a HeartbeatTask on the scheduler; that
 * task moves the network call onto the executor and reschedules when the server returns a
 * different interval. The observer's two futures and its stopped flag are shared between player
 * callbacks and these worker threads, and stop halts heartbeats before unregistering the observer.
 */
package app.playback.tracking;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.yandex.video.data.Ad;
import ru.yandex.video.ott.data.dto.Ott;
import ru.yandex.video.ott.data.net.ConcurrencyArbiterApi;
import ru.yandex.video.ott.ott.ConcurrencyArbiterManager;
import ru.yandex.video.player.PlaybackException;
import ru.yandex.video.player.PlayerObserver;
import ru.yandex.video.player.YandexPlayer;
import ru.yandex.video.player.tracks.Track;
import log.Logger2;

public final class ConcurrencyArbiterManagerImpl implements ConcurrencyArbiterManager {
    public final ConcurrencyArbiterApi api;
    /**
     * Written by start and read by stop, possibly on different threads, hence volatile; it stays
     * null until start is called with a non-null config.
     */
    public volatile ArbiterObserver observer;
    /**
     * The executor runs the blocking heartbeat request and the observer's submitted tasks; the
     * scheduler only fires the delayed first stage of HeartbeatTask.
     */
    public final ExecutorService executor;
    /**
     * Recorded on every start, even with a null config, so stop unregisters from the same player
     * the observer was added to.
     */
    public volatile YandexPlayer<?> player;
    public final ScheduledExecutorService scheduler;

    public ConcurrencyArbiterManagerImpl(ConcurrencyArbiterApi api, ExecutorService executor, ScheduledExecutorService scheduler) {
        this.api = api;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    @Override
    public void start(YandexPlayer<?> player, Ott.ConcurrencyArbiterConfig config) {
        Intrinsics.checkNotNullParameter(player, "player");
        // With a null config no observer is created or registered, so this player gets no
        // heartbeats, and this.observer keeps whatever it held before.
        if (config != null) {
            ArbiterObserver observer = new ArbiterObserver(config, this.api, this.executor, this.scheduler);
            player.addObserver(observer);
            this.observer = observer;
        }

        this.player = player;
    }

    @Override
    public void stop() {
        ArbiterObserver observer = this.observer;
        if (observer != null) {
            // Heartbeats are stopped before the observer is unregistered. Both fields stay set
            // after stop, so a second stop repeats both steps, and its stopHeartbeats does nothing
            // because stopped is still true.
            observer.stopHeartbeats();
            YandexPlayer<?> player = this.player;
            if (player != null) {
                player.removeObserver(observer);
            }
        }

    }

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.TESTS})
    @VisibleForTesting
    public static final class ArbiterObserver implements PlayerObserver<Object> {
        public final ExecutorService executor;
        // Future of the latest task submitted to the executor by stopHeartbeats, onResumePlayback
        // or HeartbeatTask stage 0; each of these cancels the previous one before replacing it.
        public Future<?> heartbeatFuture;
        // Future of the delayed stage-0 HeartbeatTask; scheduleHeartbeat and stopHeartbeats cancel
        // it, so only the latest one stays uncancelled.
        public Future<?> scheduledFuture;
        public final ScheduledExecutorService scheduler;
        public final Ott.ConcurrencyArbiterConfig config;
        // False after construction and after each resume. The first stopHeartbeats call sets it to
        // true, which turns later calls into no-ops until the next resume.
        public AtomicBoolean stopped;
        public final ConcurrencyArbiterApi arbiterApi;

        public ArbiterObserver(Ott.ConcurrencyArbiterConfig config, ConcurrencyArbiterApi concurrencyArbiterApi, ExecutorService executorService, ScheduledExecutorService scheduledExecutorService) {
            Intrinsics.checkNotNullParameter(concurrencyArbiterApi, "concurrencyArbiterApi");
            Intrinsics.checkNotNullParameter(executorService, "executorService");
            Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
            this.config = config;
            this.arbiterApi = concurrencyArbiterApi;
            this.executor = executorService;
            this.scheduler = scheduledExecutorService;
            this.stopped = new AtomicBoolean(false);
        }

        public final void stopHeartbeats() {
            // compareAndSet lets only one caller through when several stop events arrive, for
            // example a pause followed by an error, so the cancels and the submit below happen
            // once per stop.
            if (this.stopped.compareAndSet(false, true)) {
                Future<?> heartbeatFuture2 = this.heartbeatFuture;
                if (heartbeatFuture2 != null) {
                    // cancel(true) interrupts the executor task if it is running, which may be a
                    // stage-1 heartbeat waiting on its response.
                    heartbeatFuture2.cancel(true);
                }

                Future<?> scheduledFuture2 = this.scheduledFuture;
                if (scheduledFuture2 != null) {
                    scheduledFuture2.cancel(true);
                }

                // The previous executor task was cancelled just above, so after a stop the freshly
                // submitted task is the only one tracked in heartbeatFuture.
                this.heartbeatFuture = this.executor.submit(new androidx.constraintlayout.helper.widget.a_2(this));
            }

        }

        // Replaces any pending delayed heartbeat; heartbeat is in milliseconds. For example, 60000
        // subtracts max(10000, 3000) for a 50000 ms delay, and 300000 subtracts max(10000, 15000)
        // for a 285000 ms delay. Below 10000 the delay turns negative, and the scheduler then runs
        // the task at once.
        public final void scheduleHeartbeat(long heartbeat) {
            Future<?> scheduledFuture2 = this.scheduledFuture;
            if (scheduledFuture2 != null) {
                scheduledFuture2.cancel(true);
            }

            // fires ahead of the interval: by 5 % of it, but at least 10 s
            long newHeartbeatDelayMs = heartbeat - Math.max(10000L, (long) ((float) heartbeat * 0.05F));
            Logger2.LogTree logger = Logger2.tree;
            String message = "startScheduledWorkHeartbeat heartbeat=" + heartbeat + " newHeartbeatDelayMs=" + newHeartbeatDelayMs;
            logger.log(message);

            // The task carries the full interval, not the shortened delay, so stage 1 compares the
            // server's answer against the interval itself.
            this.scheduledFuture = this.scheduler.schedule(new HeartbeatTask(this, heartbeat, 0),
                    newHeartbeatDelayMs, TimeUnit.MILLISECONDS);
            message = "ok";
            logger.log(message);
        }

        // Callbacks that only forward to PlayerObserver.DefaultImpls keep the interface defaults;
        // of all the callbacks here, only pause, end, error and resume change heartbeat state.
        @Override
        public void onAdEnd() {
            PlayerObserver.DefaultImpls.onAdEnd(this);
        }

        @Override
        public void onAdListChanged(List<Ad> list) {
            PlayerObserver.DefaultImpls.onAdListChanged(this, list);
        }

        @Override
        public void onAdPodEnd() {
            PlayerObserver.DefaultImpls.onAdPodEnd(this);
        }

        @Override
        public void onAdPodStart(Ad adPod, int adsCount) {
            PlayerObserver.DefaultImpls.onAdPodStart(this, adPod, adsCount);
        }

        @Override
        public void onAdStart(Ad ad) {
            PlayerObserver.DefaultImpls.onAdStart(this, ad);
        }

        @Override
        public void onBufferSizeChanged(long bufferSizeMs) {
            PlayerObserver.DefaultImpls.onBufferSizeChanged(this, bufferSizeMs);
        }

        @Override
        public void onContentDurationChanged(long durationMs) {
            PlayerObserver.DefaultImpls.onContentDurationChanged(this, durationMs);
        }

        @Override
        public void onFirstFrame() {
            PlayerObserver.DefaultImpls.onFirstFrame(this);
        }

        @Override
        public void onHidedPlayerReady(Object activityStatus) {
            PlayerObserver.DefaultImpls.onHidedPlayerReady(this, activityStatus);
        }

        @Override
        public void onLoadingFinished() {
            PlayerObserver.DefaultImpls.onLoadingFinished(this);
        }

        @Override
        public void onLoadingStart() {
            PlayerObserver.DefaultImpls.onLoadingStart(this);
        }

        @Override
        public void onPausePlayback() {
            PlayerObserver.DefaultImpls.onPausePlayback(this);
            // Runs after the default handler; repeated pauses with no resume in between do nothing
            // more, because stopped is already true.
            this.stopHeartbeats();
        }

        @Override
        public void onPlaybackEnded() {
            this.stopHeartbeats();
        }

        @Override
        public void onPlaybackError(PlaybackException playbackException) {
            // A null exception throws here, before heartbeats are stopped.
            Intrinsics.checkNotNullParameter(playbackException, "playbackException");
            this.stopHeartbeats();
        }

        @Override
        public void onPlaybackProgress(long currentMediaPositionMs) {
            PlayerObserver.DefaultImpls.onPlaybackProgress(this, currentMediaPositionMs);
        }

        @Override
        public void onPlaybackSpeedChanged(float calculatedSpeedMultiplier, boolean isSourceAvailable) {
            PlayerObserver.DefaultImpls.onPlaybackSpeedChanged(this, calculatedSpeedMultiplier, isSourceAvailable);
        }

        @Override
        public void onReadyForFirstPlayback() {
            PlayerObserver.DefaultImpls.onReadyForFirstPlayback(this);
        }

        @Override
        public void onResumePlayback() {
            // Resume does not check stopped, so resuming while already running still cancels and
            // replaces the current executor task.
            Future<?> heartbeatFuture2 = this.heartbeatFuture;
            if (heartbeatFuture2 != null) {
                heartbeatFuture2.cancel(true);
            }

            this.heartbeatFuture = this.executor.submit(new androidx.activity.c_2(this));
            // stopped is cleared only after the new task is submitted, so the next pause, end or
            // error will cancel that task again.
            this.stopped.set(false);
        }

        @Override
        public void onSeek(long fromPosition, long toPosition) {
            PlayerObserver.DefaultImpls.onSeek(this, fromPosition, toPosition);
        }

        @Override
        public void onStopPlayback() {
            // Only forwards, so stopping playback leaves the heartbeat futures and the stopped
            // flag untouched.
            PlayerObserver.DefaultImpls.onStopPlayback(this);
        }

        @Override
        public void onTimelineLeftEdgeChanged(long timelineLeftEdgeMs) {
            PlayerObserver.DefaultImpls.onTimelineLeftEdgeChanged(this, timelineLeftEdgeMs);
        }

        @Override
        public void onTracksChanged(Track audioTrack, Track videoTrack, Track subtitleTrack) {
            PlayerObserver.DefaultImpls.onTracksChanged(this, audioTrack, videoTrack, subtitleTrack);
        }

        @Override
        public void onVideoSizeChanged(int videoWidth, int videoHeight) {
            PlayerObserver.DefaultImpls.onVideoSizeChanged(this, videoWidth, videoHeight);
        }

        @Override
        public void onWillPlayWhenReadyChanged(boolean willPlayWhenReady) {
            PlayerObserver.DefaultImpls.onWillPlayWhenReadyChanged(this, willPlayWhenReady);
        }
    }
}
