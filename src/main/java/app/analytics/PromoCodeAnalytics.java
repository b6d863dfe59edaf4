/*
 * Reports promo code payment outcomes as parameterless profile events. Each
 * PaymentCompletionListener callback creates a map from the analytics client, adds "_meta" at
 * version 1 and sends it.
 */
package app.analytics;

import java.util.LinkedHashMap;

import purchase.callback.PaymentCompletionListener;
import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class PromoCodeAnalytics implements PaymentCompletionListener {
    public final EvgenAnalytics analytics;

    public PromoCodeAnalytics(EvgenAnalytics evgenAnalytics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evgenAnalytics, "evgenAnalytics");
        this.analytics = evgenAnalytics;
    }

    /**
     * A cancelled payment is reported under the navigated event name, not as a failure.
     */
    @Override
    public void onCancel() {
        EvgenAnalytics evgenAnalytics = this.analytics;
        LinkedHashMap map = EventMapFactory.createMap(evgenAnalytics);
        com.google.android.exoplayer2.ui.m_2.a(evgenAnalytics, 1, map, "_meta");
        evgenAnalytics.trackEvent("Profile.PromoCode.Navigated", map);
    }

    @Override
    public void onSuccess() {
        EvgenAnalytics evgenAnalytics = this.analytics;
        LinkedHashMap map = EventMapFactory.createMap(evgenAnalytics);
        com.google.android.exoplayer2.ui.m_2.a(evgenAnalytics, 1, map, "_meta");
        evgenAnalytics.trackEvent("Profile.PromoCode.Succeed", map);
    }
}
