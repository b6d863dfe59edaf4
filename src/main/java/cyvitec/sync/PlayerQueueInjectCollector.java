/*
 * Flow collector that receives player queue injects, compares each with the queue the shared state
 * holder currently builds, and acts only when the two differ. A differing inject is stored in the
 * holder under its lock together with a wall-clock timestamp, then sent through the facade with a
 * readable diff. An equal inject is logged as skipped, and nothing is stored or sent. emit returns
 * either the coroutine suspension marker, so the caller resumes later, or kotlin.Unit.INSTANCE.
 */
package cyvitec.sync;

import com.media.connect.ConnectImpl;
import com.media.connect.network.Cyvitec;
import com.media.connect.network.UpdatePlayerInjectKt;
import com.yandex.media.cyvitec.service.PlayerQueueInject;

import app.cyvitec.InjectDiffLogger;
import app.cyvitec.PlayerStateComparisonKt;
import app.cyvitec.CyvitecStateHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import cyvitec.facade.CyvitecFacade;

import java.util.Objects;
import java.util.concurrent.locks.Lock;

public final class PlayerQueueInjectCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ConnectImpl connectImpl;
    public final CyvitecFacade facade;

    public PlayerQueueInjectCollector(ConnectImpl connectImpl, CyvitecFacade cyvitecFacade) {
        this.connectImpl = connectImpl;
        this.facade = cyvitecFacade;
    }

    @Override
    public Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        PlayerQueueInject playerQueueInject = (PlayerQueueInject) obj;
        ConnectImpl connectImpl = this.connectImpl;
        InjectDiffLogger injectDiffLogger = connectImpl.injectDiffLogger;
        // The baseline for the comparison is the queue the holder builds now, taken before the
        // lock below is acquired.
        PlayerQueueInject buildPlayerQueue = connectImpl.playerStateHolder.buildPlayerQueue();
        Objects.requireNonNull(injectDiffLogger);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerQueueInject, "candidateInject");
        boolean injectsEqual = PlayerStateComparisonKt.injectsEqual(playerQueueInject, buildPlayerQueue);
        // The diff text is built before the equality result is checked, so it is computed even for
        // equal injects, but it is only passed on when they differ.
        String describeInjectChange = injectDiffLogger.describeInjectChange(playerQueueInject, buildPlayerQueue);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(describeInjectChange, "humanReadableDiff");
        if (!injectsEqual) {
            CyvitecStateHolder cyvitecStateHolder = connectImpl.playerStateHolder;
            Objects.requireNonNull(cyvitecStateHolder);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerQueueInject, "inject");
            Lock lock = cyvitecStateHolder.lock;
            // Holding the lock means anyone else taking this same lock sees the new queue and its
            // timestamp together.
            lock.lock();
            try {
                cyvitecStateHolder.buildPlayerQueue();
                cyvitecStateHolder.playerQueue = playerQueueInject;
                // Records the wall-clock time, in milliseconds, at which this queue was stored.
                cyvitecStateHolder.queueOffsetMs = System.currentTimeMillis();
            } finally {
                lock.unlock();
            }
            CyvitecFacade cyvitecFacade = facade;
            Objects.requireNonNull(cyvitecFacade);
            // Returns COROUTINE_SUSPENDED when the send suspends, so the caller resumes through
            // continuation. Otherwise it returns kotlin.Unit.INSTANCE.
            Object withCyvitec = UpdatePlayerInjectKt.updatePlayerInject(cyvitecFacade, playerQueueInject, describeInjectChange, continuation);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (withCyvitec == coroutineSingletons) {
                return withCyvitec;
            }
            return kotlin.Unit.INSTANCE;
        } else {
            // In the equal case the skip is logged under the Cyvitec tag, and the method returns
            // without touching the holder or the facade.
            Cyvitec.Companion companion = Cyvitec.Companion;
            String str = Cyvitec.tag;
            xz.a_2.b_2 logTree = xz.a_2.a;
            logTree.x(str);
            logTree.o("Skip sending player state inject since it doesn't changed relatively last received state");
            return kotlin.Unit.INSTANCE;
        }
    }
}
