/*
 * Flow collector for playing status updates that follows the same path as the queue collector and
 * adds a change notification. Each candidate status is compared with the status the shared state
 * holder builds. Only a differing status is stored under the holder's lock with a wall-clock
 * timestamp, handed to ConnectImpl.notifyStatusChange with the previous status, and then sent
 * through the facade with a readable diff. Equal statuses are logged as skipped. emit returns the
 * suspension marker or kotlin.Unit.INSTANCE.
 */
package cyvitec.sync;

import com.media.connect.ConnectImpl;
import com.media.connect.network.Cyvitec;
import com.media.connect.network.UpdatePlayingStatusKt;
import com.yandex.media.cyvitec.service.PlayingStatus;

import app.cyvitec.InjectDiffLogger;
import app.cyvitec.PlayerStateComparisonKt;
import app.cyvitec.CyvitecStateHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import cyvitec.facade.CyvitecFacade;

import java.util.Objects;
import java.util.concurrent.locks.Lock;

public final class PlayingStatusCollector<T> implements kotlinx.coroutines.flow.FlowCollector {
    public final ConnectImpl connectImpl;
    public final CyvitecFacade facade;

    public PlayingStatusCollector(ConnectImpl connectImpl, CyvitecFacade cyvitecFacade) {
        this.connectImpl = connectImpl;
        this.facade = cyvitecFacade;
    }

    @Override
    public Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        PlayingStatus playingStatus = (PlayingStatus) obj;
        ConnectImpl connectImpl = this.connectImpl;
        InjectDiffLogger injectDiffLogger = connectImpl.injectDiffLogger;
        PlayingStatus buildPlayingStatus = connectImpl.playerStateHolder.buildPlayingStatus();
        Objects.requireNonNull(injectDiffLogger);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playingStatus, "candidateStatus");
        boolean playingStatusesEqual = PlayerStateComparisonKt.playingStatusesEqual(playingStatus, buildPlayingStatus, true);
        // The diff defaults to "same" and is computed only for differing statuses, unlike the
        // queue collector, which always builds it.
        String str = "same";
        if (!playingStatusesEqual) {
            str = injectDiffLogger.describeStatusChange(playingStatus, buildPlayingStatus);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "humanReadableDiff");
        if (!playingStatusesEqual) {
            CyvitecStateHolder cyvitecStateHolder = connectImpl.playerStateHolder;
            Objects.requireNonNull(cyvitecStateHolder);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playingStatus, "status");
            Lock lock = cyvitecStateHolder.lock;
            lock.lock();
            PlayingStatus buildPlayingStatus2;
            try {
                // The previous status is read under the same lock that guards the replacement, so
                // the old and new values passed on below belong to one swap.
                buildPlayingStatus2 = cyvitecStateHolder.buildPlayingStatus();
                cyvitecStateHolder.playingStatus = playingStatus;
                cyvitecStateHolder.statusOffsetMs = System.currentTimeMillis();
            } finally {
                lock.unlock();
            }
            // The notification runs after the lock is released and before the send to the facade,
            // with the previous status first and the new one second.
            ConnectImpl.notifyStatusChange(connectImpl, buildPlayingStatus2, playingStatus);
            CyvitecFacade cyvitecFacade = facade;
            Objects.requireNonNull(cyvitecFacade);
            // A suspended send returns COROUTINE_SUSPENDED to the caller. A completed one returns
            // kotlin.Unit.INSTANCE.
            Object withCyvitec = UpdatePlayingStatusKt.updatePlayingStatus(cyvitecFacade, playingStatus, str, continuation);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (withCyvitec == coroutineSingletons) {
                return withCyvitec;
            }
            return kotlin.Unit.INSTANCE;
        } else {
            // In the equal case the skip is logged under the Cyvitec tag, and the method returns
            // without storing, notifying or sending.
            Cyvitec.Companion companion = Cyvitec.Companion;
            String str2 = Cyvitec.tag;
            xz.a_2.b_2 logTree = xz.a_2.a;
            logTree.x(str2);
            logTree.o("Skip sending playing status since it doesn't changed relatively last received status");
            return kotlin.Unit.INSTANCE;
        }
    }
}
