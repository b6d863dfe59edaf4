/*
 * Runs one of four deferred actions, chosen by the constructor that built the task. caseIndex 0
 * sends a BillingTarget heartbeat event, 1 calls h() on a YandexPlayerImpl, and 2 calls d() on a
 * PlayerAliveLogHolder. Case 3 logs the watched time of a TrackingObserver's current player state
 * and passes that state on. Each constructor fixes both the index and the target's type, so the
 * casts in run match.
 */
package app.playback.tracking;

import app.tracking.PlayerState2;

import ru.yandex.video.ott.impl.TrackingEventBuilder;
import ru.yandex.video.ott.impl.TrackingEventType;
import ru.yandex.video.player.impl.YandexPlayerImpl;
import ru.yandex.video.player.impl.tracking.PlayerAliveLogHolder;
import ru.yandex.video.player.impl.tracking.TrackingObserver;

import kotlin.jvm.internal.Intrinsics;
import log.Logger2;

public final class DispatchTask implements Runnable {
    /**
     * Typed only as Object; run casts it back according to caseIndex.
     */
    public final Object target;

    public final int caseIndex;

    public DispatchTask(BillingTarget billingTarget) {
        caseIndex = 0;
        this.target = billingTarget;
    }

    public DispatchTask(YandexPlayerImpl yandexPlayer) {
        caseIndex = 1;
        this.target = yandexPlayer;
    }

    public DispatchTask(PlayerAliveLogHolder trackingApi) {
        caseIndex = 2;
        this.target = trackingApi;
    }

    public DispatchTask(TrackingObserver trackingObserver) {
        caseIndex = 3;
        this.target = trackingObserver;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                BillingTarget billingTarget = (BillingTarget) target;
                Intrinsics.checkNotNullParameter(billingTarget, "this$0");
                TrackingEventBuilder eventBuilder = billingTarget.eventBuilder;
                // When the target has no event builder, sendEvent is still called, with null.
                billingTarget.sendEvent(eventBuilder == null ? null
                        : TrackingEventBuilder.b(eventBuilder, TrackingEventType.HEARTBEAT, null, null, null, 14));
                return;
            }
            case 1: {
                YandexPlayerImpl yandexPlayer = (YandexPlayerImpl) target;
                Intrinsics.checkNotNullParameter(yandexPlayer, "this$0");
                yandexPlayer.h();
                return;
            }
            case 2: {
                PlayerAliveLogHolder logHolder = (PlayerAliveLogHolder) target;
                Intrinsics.checkNotNullParameter(logHolder, "this$0");
                logHolder.d();
                return;
            }
            // Only the TrackingObserver constructor sets an index outside 0 to 2, so this branch
            // handles case 3.
            default: {
                TrackingObserver ins = (TrackingObserver) target;
                Intrinsics.checkNotNullParameter(ins, "this$0");
                // The state is read once, and that same snapshot is both logged and passed on.
                PlayerState2 playerState = ins.d.a();
                Logger2.tree.log("on30SecHeartbeat watched=" + playerState.watchedTime);
                ins.b.o(playerState);
                return;
            }
        }
    }
}
