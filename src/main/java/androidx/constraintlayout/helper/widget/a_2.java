package androidx.constraintlayout.helper.widget;

import app.playback.tracking.ConcurrencyArbiterManagerImpl.ArbiterObserver;

import log.Logger2;

/**
 * The task that the arbiter observer submits once its heartbeats stop (pause, end, error): it
 * notes the stop in the tracking log; the next resume cancels it and starts heartbeats again.
 */
public final class a_2 implements Runnable {
    public final ArbiterObserver observer;

    public a_2(ArbiterObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        Logger2.tree.log("stopHeartbeats config=" + observer.config);
    }
}
