/*
 * Pairs a label with an optional active flag, read by Gson from the keys label and active. Two
 * getters return each field: getLabel and getLabelText for label, getActive and getActiveState for
 * active.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionBenefit {

    @SerializedName("label")
    private final String label = null;

    @SerializedName("active")
    private final Boolean active = null;

    public final Boolean getActiveState() {
        return this.active;
    }

    public final String getLabelText() {
        return this.label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Boolean getActive() {
        return this.active;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionBenefit)) {
            return false;
        }
        SubscriptionBenefit subscriptionBenefit = (SubscriptionBenefit) obj;
        if (!Intrinsics.areEqual(this.label, subscriptionBenefit.label) || !Intrinsics.areEqual(this.active, subscriptionBenefit.active)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SubscriptionBenefit(label=" + this.label + ", active=" + this.active + ")";
    }

    @Override
    public int hashCode() {
        String label = this.label;
        int i = 0;
        int hashCode = (label == null ? 0 : label.hashCode()) * 31;
        Boolean active = this.active;
        if (active != null) {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so a null label with active
            // true hashes to 1231, and a null active adds 0.
            i = active.hashCode();
        }
        return hashCode + i;
    }
}
