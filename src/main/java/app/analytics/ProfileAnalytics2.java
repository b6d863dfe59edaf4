package app.analytics;

import compare.NullChecks;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class ProfileAnalytics2 {

    public final EvgenAnalytics analytics;

    public ProfileAnalytics2(EvgenAnalytics evgenAnalytics) {
        NullChecks.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }
}
