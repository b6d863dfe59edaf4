/*
 * Holds an analytics client and a store availability checker side by side. The constructor rejects
 * null for either argument through Kotlin's parameter check, which throws before any field is
 * assigned.
 */
package app.analytics;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import storecheck.StoreAvailabilityChecker;

public final class AnalyticsSettings {
    public final EvgenAnalytics analytics;
    public final StoreAvailabilityChecker inAppSettings;

    public AnalyticsSettings(EvgenAnalytics evgenAnalytics, StoreAvailabilityChecker storeAvailabilityChecker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeAvailabilityChecker, "inAppSettings");
        this.analytics = evgenAnalytics;
        this.inAppSettings = storeAvailabilityChecker;
    }
}
