/*
 * Gson-mapped reply that pairs a nullable purchaseFound flag with nested purchase metadata.
 * Equality and hashing cover both fields and accept nulls, and only the metadata is exposed
 * through a getter.
 */
package billing.purchase;

import com.google.gson.annotations.SerializedName;

import com.yandex.metrica.impl.ob.zo_2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class FilmPurchaseOrderStatus {
    @SerializedName("purchaseFound")
    private Boolean purchaseFound;
    @SerializedName("purchaseMetadata")
    private FilmPurchaseOrderMetadata2 purchaseMetadata;

    public FilmPurchaseOrderStatus() {
    }

    public final FilmPurchaseOrderMetadata2 getPurchaseMetadata() {
        return this.purchaseMetadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FilmPurchaseOrderStatus)) {
            return false;
        } else {
            FilmPurchaseOrderStatus status = (FilmPurchaseOrderStatus)other;
            // Metadata is compared through its own equals, so both its purchase id and its status
            // must match.
            if (!Intrinsics.areEqual(this.purchaseMetadata, status.purchaseMetadata)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.purchaseFound, status.purchaseFound);
            }
        }
    }

    @Override
    public int hashCode() {
        FilmPurchaseOrderMetadata2 metadata = this.purchaseMetadata;
        int hash;
        if (metadata == null) {
            hash = 0;
        } else {
            hash = metadata.hashCode();
        }

        // Example: null metadata and purchaseFound TRUE give 0 * 31 + 1231 = 1231, since
        // Boolean.TRUE.hashCode() is 1231; a null flag adds 0.
        int result = hash * 31;
        Boolean found = this.purchaseFound;
        hash = found == null ? 0 : found.hashCode();
        return result + hash;
    }

    @Override
    public String toString() {
        // Labels print metadata first and then the found flag, the reverse of field declaration
        // order; the helper receives the flag and the closing parenthesis.
        return zo_2.a(StringBuilderFactory.create("FilmPurchaseOrderStatus(purchaseMetadata=").append(this.purchaseMetadata)
                .append(", purchaseFound="), this.purchaseFound, ')');
    }
}
