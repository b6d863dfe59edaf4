/*
 * Runs the two stages of one concurrency-arbiter heartbeat for an ArbiterObserver. Stage 0,
 * scheduled by scheduleHeartbeat, moves the work onto the observer's executor. Stage 1 makes the
 * blocking heartbeat request and reschedules only when the server's interval differs from the one
 * this task was created with.
 */
package app.playback.tracking;

import app.mapping.ParcelUtils;
import app.playback.tracking.ConcurrencyArbiterManagerImpl.ArbiterObserver;

import java.util.concurrent.Future;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.ott.data.net.ConcurrencyArbiterHeartbeat;

public final class HeartbeatTask implements Runnable {
    public final int caseIndex;
    public final ArbiterObserver observer;
    public final long delayMs;

    public HeartbeatTask(ArbiterObserver observer, long delayMs, int caseIndex) {
        this.caseIndex = caseIndex;
        this.observer = observer;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                ArbiterObserver owner = this.observer;
                long delayMs = this.delayMs;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Future<?> heartbeatFuture = owner.heartbeatFuture;
                if (heartbeatFuture != null) {
                    // Cancelling first leaves heartbeatFuture pointing only at the stage-1 task
                    // submitted next.
                    heartbeatFuture.cancel(true);
                }

                owner.heartbeatFuture = owner.executor.submit(new HeartbeatTask(owner, delayMs, 1));
                return;
            }
            default: {
                ArbiterObserver owner = this.observer;
                long delayMs = this.delayMs;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Object heartbeat;
                try {
                    // get() blocks the executor thread until the response arrives; any Throwable
                    // is turned into a failure value through ParcelUtils.toFailure.
                    heartbeat = (ConcurrencyArbiterHeartbeat) owner.arbiterApi.heartbeat(owner.config).get();
                } catch (Throwable error) {
                    heartbeat = ParcelUtils.toFailure(error);
                }

                ConcurrencyArbiterHeartbeat heartbeat2 = (ConcurrencyArbiterHeartbeat) (heartbeat instanceof Result.Failure ? null : heartbeat);
                // A failed request keeps delayMs, so nothing is rescheduled. For example, with
                // delayMs 60000 a reply of 30000 calls scheduleHeartbeat(30000), while a reply of
                // 60000 schedules nothing here.
                long newHeartbeatDelayMs = heartbeat2 == null ? delayMs : heartbeat2.getHeartbeatInMillis();
                if (newHeartbeatDelayMs != delayMs) {
                    owner.scheduleHeartbeat(newHeartbeatDelayMs);
                }

                return;
            }
        }
    }
}
