/*
 * Holds the analytics object given at construction, rejecting null; it defines no tracking methods
 * of its own.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class ProfileAnalytics2 {

    public final EvgenAnalytics analytics;

    public ProfileAnalytics2(EvgenAnalytics evgenAnalytics) {
        Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }
}
