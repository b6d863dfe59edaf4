/*
 * Groups attribution under the Gson keys initial, final and url, all filled from one AnalyticsUtm
 * so the three entries serialize identically.
 */
package analytics3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsUtms {
    @SerializedName("initial")
    private final AnalyticsUtm initial;

    @SerializedName("final")
    private final AnalyticsUtm final_;

    @SerializedName("url")
    private final AnalyticsUtm url;

    public AnalyticsUtms(AnalyticsUtm initial) {
        this.initial = initial;
        // The final and url entries repeat the initial one.
        this.final_ = initial;
        this.url = initial;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only initial is compared, which is enough because the constructor makes final_ and url
        // the same reference as initial; hashCode and toString follow the same rule.
        return (obj instanceof AnalyticsUtms) && Intrinsics.areEqual(this.initial, ((AnalyticsUtms) obj).initial);
    }

    @Override
    public int hashCode() {
        AnalyticsUtm analyticsUtm = this.initial;
        if (analyticsUtm == null) {
            return 0;
        }
        return analyticsUtm.hashCode();
    }

    @Override
    public String toString() {
        return "AnalyticsUtms(initial=" + this.initial + ")";
    }
}
