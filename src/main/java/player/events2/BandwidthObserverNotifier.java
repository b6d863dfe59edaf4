/*
 * Forwards each bandwidth sample's bitrate estimate to every player observer held by the
 * dispatcher. Each sample snapshots the observers and calls each one in turn, so one observer that
 * throws is logged and the rest are still called.
 */
package player.events2;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import logging.Logger;

import kotlin.collections.CollectionsKt;

import ru.yandex.video.player.PlayerDelegate;

public final class BandwidthObserverNotifier implements BandwidthMeter.EventListener {
    public final ru.yandex.video.player.impl.utils.ObserverDispatcher<ru.yandex.video.player.PlayerDelegate.Observer> dispatcher;

    public BandwidthObserverNotifier(ru.yandex.video.player.impl.utils.ObserverDispatcher<ru.yandex.video.player.PlayerDelegate.Observer> dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * The elapsed time and byte count are ignored, and only the bitrate estimate is passed on.
     */
    @java.lang.Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        // Copy the observers under the lock, then notify each one and log its failure.
        Iterable observers;
        // Iterating over the copy made here means an observer that adds or removes observers
        // during its callback does not change the list being walked.
        synchronized (this.dispatcher.getObservers()) {
            observers = CollectionsKt.toList(this.dispatcher.getObservers());
        }
        for (Object observer : observers) {
            try {
                ((PlayerDelegate.Observer) observer).onBandwidthEstimation(bitrateEstimate);
            } catch (Throwable e) {
                Logger.INSTANCE.error(e, "notifyObservers");
            }
        }
    }
}
