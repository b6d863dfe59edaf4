/*
 * Keeps the analytics object passed to the constructor, which throws on null, and returns that
 * same object from getEvgenAnalytics.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class ScreenAnalytics {

    public final EvgenAnalytics analytics;

    public ScreenAnalytics(EvgenAnalytics evgenAnalytics) {
        Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    public final EvgenAnalytics getEvgenAnalytics() {
        return analytics;
    }
}
