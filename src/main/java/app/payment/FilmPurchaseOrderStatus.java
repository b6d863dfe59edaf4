/*
 * Holds the JSON answer to a film purchase lookup, made of a nullable found flag and the film
 * purchase metadata stored under the key purchaseMetadata. Getters expose both fields, and every
 * value method handles nulls.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;

public final class FilmPurchaseOrderStatus {

    @SerializedName("purchaseMetadata")
    private FilmPurchaseOrderMetadata purchaseMetadata;

    /**
     * This stays null when the key is missing, so callers have to tell null apart from false.
     */
    @SerializedName("purchaseFound")
    private Boolean purchaseFound;

    public final FilmPurchaseOrderMetadata getPurchaseMetadata() {
        return this.purchaseMetadata;
    }

    public final Boolean getPurchaseFound() {
        return this.purchaseFound;
    }

    @Override
    public String toString() {
        FilmPurchaseOrderMetadata filmPurchaseOrderMetadata = this.purchaseMetadata;
        Boolean bool = this.purchaseFound;
        StringBuilder sb = new StringBuilder();
        sb.append("FilmPurchaseOrderStatus");
        sb.append("(purchaseMetadata=");
        sb.append(filmPurchaseOrderMetadata);
        sb.append(", purchaseFound=");
        sb.append(bool);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        FilmPurchaseOrderMetadata filmPurchaseOrderMetadata = this.purchaseMetadata;
        int iHashCode = (filmPurchaseOrderMetadata == null ? 0 : filmPurchaseOrderMetadata.hashCode()) * 31;
        Boolean bool = this.purchaseFound;
        // For example, null metadata with purchaseFound false gives 0 * 31 + 1237 = 1237, since
        // Boolean.hashCode of false is 1237.
        return iHashCode + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilmPurchaseOrderStatus)) {
            return false;
        }
        FilmPurchaseOrderStatus filmPurchaseOrderStatus = (FilmPurchaseOrderStatus) obj;
        if (!Intrinsics.areEqual(this.purchaseMetadata, filmPurchaseOrderStatus.purchaseMetadata)) {
            return false;
        }
        // Both comparisons are null-safe, so two instances read from an empty JSON object are
        // equal.
        return Intrinsics.areEqual(this.purchaseFound, filmPurchaseOrderStatus.purchaseFound);
    }
}
