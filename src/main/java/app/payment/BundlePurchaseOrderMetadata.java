/*
 * Holds the bundle part of a purchase order status as read from JSON: the content purchase
 * metadata, a bundle status and an optional subscription order id. Its fields are filled
 * reflectively rather than through a constructor, and toString, hashCode and equals cover all
 * three.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.payment.BundlePurchaseStatus;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;

public final class BundlePurchaseOrderMetadata {
    @SerializedName("contentPurchaseMetadata")
    private FilmPurchaseOrderMetadata purchaseMetadata;
    @SerializedName("status")
    private BundlePurchaseStatus status;
    /**
     * subscriptionOrderId has no getter and is read only by toString, hashCode and equals.
     */
    @SerializedName("subscriptionOrderId")
    private Long subscriptionOrderId;

    public final FilmPurchaseOrderMetadata getPurchaseMetadata() {
        return this.purchaseMetadata;
    }

    public final BundlePurchaseStatus getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        FilmPurchaseOrderMetadata filmPurchaseOrderMetadata = this.purchaseMetadata;
        BundlePurchaseStatus bundlePurchaseStatus = this.status;
        Long orderId = this.subscriptionOrderId;
        StringBuilder sb = new StringBuilder();
        sb.append("BundlePurchaseOrderMetadata");
        sb.append("(purchaseMetadata=");
        sb.append(filmPurchaseOrderMetadata);
        sb.append(", status=");
        sb.append(bundlePurchaseStatus);
        sb.append(", subscriptionOrderId=");
        sb.append(orderId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Unlike subscriptionOrderId, purchaseMetadata and status are hashed without null checks,
        // so hashing expects both to be set.
        int iHashCode = this.purchaseMetadata.hashCode();
        int statusHash = this.status.hashCode();
        Long orderId = this.subscriptionOrderId;
        // This is the usual 31-multiplier chain: with hashes a and b and a null order id, the
        // result is (a * 31 + b) * 31.
        return (((iHashCode * 31) + statusHash) * 31) + (orderId == null ? 0 : orderId.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BundlePurchaseOrderMetadata)) {
            return false;
        }
        BundlePurchaseOrderMetadata bundlePurchaseOrderMetadata = (BundlePurchaseOrderMetadata) obj;
        if (!Intrinsics.areEqual(this.purchaseMetadata, bundlePurchaseOrderMetadata.purchaseMetadata)) {
            return false;
        }
        if (this.status != bundlePurchaseOrderMetadata.status) {
            return false;
        }
        // The last comparison is null-safe, so two objects with null order ids and equal other
        // fields are equal.
        return Intrinsics.areEqual(this.subscriptionOrderId, bundlePurchaseOrderMetadata.subscriptionOrderId);
    }
}
