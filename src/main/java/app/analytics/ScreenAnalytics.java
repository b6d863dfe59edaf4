package app.analytics;

import compare.NullChecks;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class ScreenAnalytics {

    public final EvgenAnalytics analytics;

    public ScreenAnalytics(EvgenAnalytics evgenAnalytics) {
        NullChecks.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    public final EvgenAnalytics getEvgenAnalytics() {
        return analytics;
    }
}
