package player.events2;

import bandwidth.BandwidthEstimator;
import core.NoValue;
import logging.Logger;
import result.ResultFailures;

import kotlin.Result;
import kotlin.collections.CollectionsKt;

import ru.yandex.video.player.PlayerDelegate;

/**
 * Passes only the bitrate estimate of each bandwidth sample on to the player observers. Elapsed
 * time and byte count are dropped.
 */
public final class BandwidthObserverNotifier implements BandwidthEstimator.Listener {
    public final ru.yandex.video.player.impl.utils.ObserverDispatcher<ru.yandex.video.player.PlayerDelegate.Observer> dispatcher;

    public BandwidthObserverNotifier(ru.yandex.video.player.impl.utils.ObserverDispatcher<ru.yandex.video.player.PlayerDelegate.Observer> dispatcher) {
        this.dispatcher = dispatcher;
    }

    @java.lang.Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        // Copy the observers under the lock, then notify each one and log its failure.
        Iterable observers;
        synchronized (this.dispatcher.getObservers()) {
            observers = CollectionsKt.w1(this.dispatcher.getObservers());
        }
        // Observers are called after the lock is released, so threads changing the list never wait
        // on a callback.
        for (Object observer : observers) {
            Object outcome;
            try {
                ((PlayerDelegate.Observer) observer).onBandwidthEstimation(bitrateEstimate);
                outcome = NoValue.INSTANCE;
            } catch (Throwable e) {
                outcome = ResultFailures.createFailure(e);
            }
            Throwable error = Result.a(outcome);
            if (error == null) {
                continue;
            }
            Logger.INSTANCE.error(error, "notifyObservers");
        }
    }
}
