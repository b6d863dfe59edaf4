/*
 * Holds the JSON answer to a bundle purchase lookup, made of a found flag and the bundle metadata.
 * Both are nullable and both are compared null-safely in equals and hashCode.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BundlePurchaseOrderStatus {
    @SerializedName("bundledPurchaseMetadata")
    private BundlePurchaseOrderMetadata purchaseMetadata;
    /**
     * This is a Boolean, so a missing purchaseFound key leaves null, which equals and hashCode
     * keep apart from false.
     */
    @SerializedName("purchaseFound")
    private Boolean purchaseFound;

    public final BundlePurchaseOrderMetadata getPurchaseMetadata() {
        return this.purchaseMetadata;
    }

    public final Boolean getPurchaseFound() {
        return this.purchaseFound;
    }

    @Override
    public String toString() {
        BundlePurchaseOrderMetadata bundlePurchaseOrderMetadata = this.purchaseMetadata;
        Boolean bool = this.purchaseFound;
        StringBuilder sb = new StringBuilder();
        sb.append("BundlePurchaseOrderStatus");
        sb.append("(purchaseMetadata=");
        sb.append(bundlePurchaseOrderMetadata);
        sb.append(", purchaseFound=");
        sb.append(bool);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        BundlePurchaseOrderMetadata bundlePurchaseOrderMetadata = this.purchaseMetadata;
        int iHashCode = (bundlePurchaseOrderMetadata == null ? 0 : bundlePurchaseOrderMetadata.hashCode()) * 31;
        Boolean bool = this.purchaseFound;
        // Boolean.hashCode is 1231 for true and 1237 for false. For example, null metadata with
        // purchaseFound true gives 0 * 31 + 1231 = 1231, and both fields null give 0.
        return iHashCode + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BundlePurchaseOrderStatus)) {
            return false;
        }
        BundlePurchaseOrderStatus bundlePurchaseOrderStatus = (BundlePurchaseOrderStatus) obj;
        if (!Intrinsics.areEqual(this.purchaseMetadata, bundlePurchaseOrderStatus.purchaseMetadata)) {
            return false;
        }
        return Intrinsics.areEqual(this.purchaseFound, bundlePurchaseOrderStatus.purchaseFound);
    }
}
