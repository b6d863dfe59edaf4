/*
 * Holds the billing feature name of one content package read from JSON. Equality and hash go by
 * that name alone, and a null name hashes to 0, so two packages without a name are equal and hash
 * alike.
 */
package user;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ContentPackage {

    /**
     * Only Gson's reflective fill sets this final field; an instance made with new keeps null.
     */
    @SerializedName("billingFeatureName")
    private final String billingFeatureName = null;

    public final String getBillingFeatureName() {
        return this.billingFeatureName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentPackage)) {
            return false;
        }
        return Intrinsics.areEqual(this.billingFeatureName, ((ContentPackage) other).billingFeatureName);
    }

    @Override
    public int hashCode() {
        String billingFeatureName = this.billingFeatureName;
        if (billingFeatureName == null) {
            return 0;
        }
        return billingFeatureName.hashCode();
    }

    @Override
    public String toString() {
        return "ContentPackage(billingFeatureName=" + this.billingFeatureName + ")";
    }
}
