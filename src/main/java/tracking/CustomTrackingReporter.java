/*
 * Sends named custom events to a tracking reporter that a provider supplies at report time.
 */
package tracking;

import kotlin.jvm.functions.Function0;

import ru.yandex.video.ott.ott.OttEvent;
import ru.yandex.video.player.tracking.AdditionalTrackingReporter;

public final class CustomTrackingReporter {
    public final Function0<AdditionalTrackingReporter> reporterProvider;

    public CustomTrackingReporter(Function0<? extends AdditionalTrackingReporter> provider) {
        this.reporterProvider = (Function0<AdditionalTrackingReporter>) provider;
    }

    public final void reportCustomEvent(String name) {
        // Fetched on each call, so a reporter that appears or changes later is picked up; a null
        // result drops the event without error.
        AdditionalTrackingReporter reporter = this.reporterProvider.invoke();
        if (reporter != null) {
            reporter.reportCustomTracking(new OttEvent.Regular(name));
        }
    }
}
