/*
 * Keeps a list of the ad groups in the current window of the player's timeline and tells observers
 * when that list is filled. onTimelineChanged() clears the list and walks each period of the
 * current window, adding one Ad for each ad group with a usable position. If at least one ad was
 * added, it then passes the list to every observer. getCurrentAd() reads the same list, indexed by
 * the ad group index the ad info provider reports. The window and period objects are reused as
 * buffers for each timeline lookup.
 */
package player.events2;

import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import player.wrapper.ExoPlayerEventForwarder;

import ru.yandex.video.data.Ad;
import ru.yandex.video.data.AdType;
import ru.yandex.video.player.PlayerDelegate;
import ru.yandex.video.player.impl.utils.CurrentWindowStateProvider;
import ru.yandex.video.player.impl.utils.ExoAdInfoProvider;
import ru.yandex.video.player.impl.utils.ObserverDispatcher;

public final class AdGroupTracker extends ExoPlayerEventForwarder {

    public final ExoAdInfoProvider adInfoProvider;
    public final ObserverDispatcher<PlayerDelegate.Observer> observers;

    /**
     * Flattened across the periods of the window, in period order and then ad group order. The
     * same list object is handed to observers and read by getCurrentAd().
     */
    public final List<Ad> ads;

    public Timeline.Period period;
    public final CurrentWindowStateProvider windowStateProvider;

    public Timeline.Window window;


    public AdGroupTracker(final ObserverDispatcher<PlayerDelegate.Observer> observers, final CurrentWindowStateProvider windowStateProvider, final ExoAdInfoProvider adInfoProvider) {
        this.observers = observers;
        this.windowStateProvider = windowStateProvider;
        this.adInfoProvider = adInfoProvider;
        this.window = new Timeline.Window();
        this.period = new Timeline.Period();
        this.ads = new ArrayList();
    }

    /**
     * Returns null when the provider's index is -1 or is not below the list size.
     */
    public final Ad getCurrentAd() {
        final int currentAdGroupIndex = this.adInfoProvider.getCurrentAdGroupIndex();
        if (currentAdGroupIndex != -1 && this.ads.size() > currentAdGroupIndex) {
            return this.ads.get(currentAdGroupIndex);
        }
        return null;
    }

    @Override
    public void onTimelineChanged(final Timeline timeline, final int reason) {
        // Stays 0 unless the scan adds at least one ad. A scan that ends through the break skips
        // the reset below, while an empty timeline or an empty period range falls through to it.
        int eventChanged;
        this.ads.clear();
        timelineScan:
        {
            if (!timeline.isEmpty()) {
                // Only the window the provider reports as current is scanned, and other windows in
                // the timeline are ignored.
                timeline.getWindow(this.windowStateProvider.getCurrentWindowIndex(), this.window);
                int i = this.window.firstPeriodIndex;
                final int p = this.window.lastPeriodIndex;
                if (i <= p) {
                    eventChanged = 0;
                    int adCounter = 0;
                    while (true) {
                        final int nextIndex = i + 1;
                        timeline.getPeriod(i, this.period);
                        final int adGroupCount = this.period.getAdGroupCount();
                        for (int j = 0; j < adGroupCount; j++) {
                            long d = this.period.getAdGroupTimeUs(j);
                            // An ad group at the end of the source falls back to the period duration
                            if (d != Long.MIN_VALUE || (d = this.period.durationUs) != -9223372036854775807L) {
                                // Group times are relative to their period, and adding
                                // positionInWindowUs makes them relative to the window.
                                final long positionUs = d + this.period.positionInWindowUs;
                                // Groups that fall before the window start are dropped unless the
                                // window is live.
                                if (positionUs >= 0L || this.windowStateProvider.isCurrentWindowLive()) {
                                    // usToMs divides by 1000, so 30000000 us becomes 30000 ms.
                                    final long positionMs = com.google.android.exoplayer2.C.usToMs(positionUs + 0L);
                                    final long contentDuration = this.windowStateProvider.getContentDuration();
                                    AdType adType;
                                    // Example: with a content duration of 600000 ms, a group at 0
                                    // ms is Preroll, one at 30000 ms is Midroll, and one at 600000
                                    // ms or later is Postroll.
                                    if (positionMs == 0L) {
                                        adType = AdType.Preroll;
                                    } else if (positionMs < contentDuration) {
                                        adType = AdType.Midroll;
                                    } else {
                                        adType = AdType.Postroll;
                                    }
                                    final int adCount = this.period.getAdCountInAdGroup(j);
                                    final boolean adGroupFlag = this.period.hasPlayedAdGroup(j);
                                    final Ad ad = new Ad(adType, adCount, positionMs, adGroupFlag);
                                    // Entries are overwritten in place and appended past the end.
                                    // The list is cleared before each scan.
                                    if (this.ads.size() <= adCounter) {
                                        this.ads.add(ad);
                                    } else {
                                        this.ads.set(adCounter, ad);
                                    }
                                    adCounter = adCounter + 1;
                                    eventChanged = 1;
                                }
                            }
                        }
                        // Breaking here leaves the labeled block with eventChanged as the scan set
                        // it.
                        if (i == p) {
                            break timelineScan;
                        }
                        i = nextIndex;
                    }
                }
            }
            eventChanged = 0;
        }


            // This logs every entry of the current scan on each timeline change.
            for (final Ad ad2 : this.ads) {
                logging.Logger.tree.debug("Ad = " + ad2);
            }

        if (eventChanged != 0) {
            final Iterable snapshot;
            // The observers are copied while their collection's lock is held. Callbacks then run
            // without the lock, and changes to the observer set during notification do not affect
            // this loop.
            synchronized (this.observers.getObservers()) {
                snapshot = CollectionsKt.toList(this.observers.getObservers());
            }
            for (final Object observer : snapshot) {
                // A failing observer is logged, and the remaining observers are still notified.
                try {
                    ((PlayerDelegate.Observer) observer).onAdListChanged(this.ads);
                } catch (Throwable e) {
                    logging.Logger.tree.error(e, "notifyObservers");
                }
            }
        }
    }
}
