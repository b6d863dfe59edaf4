/*
 * Bridges to the scenario informer singleton, changing its shared counter and reading its IPC
 * publisher under the informer's own lock. The listener and IPC notifications are dispatched after
 * the lock is released, so no callback runs while it is held.
 */
package app.scenario.state;

import com.yandex.music.sdk.helper.MusicScenarioInformerImpl;
import com.yandex.music.sdk.helper.ipc.IpcPublisher;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ScenarioInformerAccess {

    public static final ScenarioInformerAccess INSTANCE = new ScenarioInformerAccess();

    public final MusicScenarioInformerImpl informer = MusicScenarioInformerImpl.INSTANCE;

    public final void onSdkActive() {
        MusicScenarioInformerImpl musicScenarioInformerImpl = informer;
        Objects.requireNonNull(musicScenarioInformerImpl);
        ReentrantLock reentrantLock = musicScenarioInformerImpl.getLock();
        reentrantLock.lock();
        boolean shouldNotify;
        try {
            // The increment happens under the lock, so concurrent callers see distinct counts;
            // e.g. the first call moves 0 to 1 and may notify, and a second call moves 1 to 2 and
            // does not.
            int count = MusicScenarioInformerImpl.scenarioCount + 1;
            MusicScenarioInformerImpl.scenarioCount = count;
            // Only the first scenario reports the SDK as active.
            shouldNotify = count == 1 && !musicScenarioInformerImpl.getScenarioActive();
        } finally {
            reentrantLock.unlock();
        }
        if (shouldNotify) {
            // Listeners are notified asynchronously on the main handler's thread rather than on
            // the caller's thread.
            musicScenarioInformerImpl.getMainHandler().post(() -> MusicScenarioInformerImpl.sdkListeners.notify(listener -> {
                listener.onSdkActive();
                return Unit.INSTANCE;
            }));
        }
    }

    public final void sendScenarioStarted() {
        IpcPublisher ipcPublisher;
        MusicScenarioInformerImpl musicScenarioInformerImpl = informer;
        Objects.requireNonNull(musicScenarioInformerImpl);
        ReentrantLock reentrantLock = musicScenarioInformerImpl.getLock();
        reentrantLock.lock();
        try {
            ipcPublisher = MusicScenarioInformerImpl.ipcPublisher;
            // An unset publisher raises Kotlin's uninitialized-property exception naming
            // ipcPublisher, and the finally block still releases the lock.
            if (ipcPublisher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ipcPublisher");
                throw null;
            }
        } finally {
            reentrantLock.unlock();
        }
        ipcPublisher.notifyChanged("EVENT_SCENARIO_STARTED");
    }
}
