/*
 * Gson-mapped pair of a purchase id and its status. Equality and hashing cover both fields, and
 * only the status has a getter.
 */
package billing.purchase;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.billing.network.dto.FilmPurchaseStatus;

import strings.StringBuilderFactory;

public final class FilmPurchaseOrderMetadata2 {
    @SerializedName("purchaseId")
    private String purchaseId;
    @SerializedName("status")
    private FilmPurchaseStatus status;

    public FilmPurchaseOrderMetadata2() {
    }

    public final FilmPurchaseStatus getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FilmPurchaseOrderMetadata2)) {
            return false;
        } else {
            FilmPurchaseOrderMetadata2 metadata = (FilmPurchaseOrderMetadata2)other;
            if (!Intrinsics.areEqual(this.purchaseId, metadata.purchaseId)) {
                return false;
            } else {
                // The id is compared with Intrinsics.areEqual, which treats two nulls as equal;
                // the status is compared by reference.
                return this.status == metadata.status;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.purchaseId.hashCode();
        // Result is the status hash plus 31 times the id hash, following the same field order that
        // equals checks.
        return this.status.hashCode() + result * 31;
    }

    @Override
    public String toString() {
        // The printed label omits the trailing 2 of the class name.
        return StringBuilderFactory.create("FilmPurchaseOrderMetadata(purchaseId=").append(this.purchaseId)
                .append(", status=").append(this.status).append(')').toString();
    }
}
