/*
 * Gson-mapped holder for a single purchase id; equality, hashing and text output all derive from
 * that one field.
 */
package billing.purchase;

import com.google.gson.annotations.SerializedName;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class FilmPurchaseOrderResponse {
    @SerializedName("purchaseId")
    private String purchaseId;

    public FilmPurchaseOrderResponse() {
    }

    public final String getPurchaseId() {
        return this.purchaseId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FilmPurchaseOrderResponse)) {
            return false;
        } else {
            FilmPurchaseOrderResponse response = (FilmPurchaseOrderResponse)other;
            // Intrinsics.areEqual is null-safe, so two responses with null ids are equal.
            return Intrinsics.areEqual(this.purchaseId, response.purchaseId);
        }
    }

    @Override
    public int hashCode() {
        String id = this.purchaseId;
        int result;
        // A null id hashes to 0, which keeps hashing consistent with equals treating null ids as
        // equal.
        if (id == null) {
            result = 0;
        } else {
            result = id.hashCode();
        }

        return result;
    }

    @Override
    public String toString() {
        // Output starts with the class name and the purchaseId label; the helper receives the id
        // and the closing parenthesis.
        return TextUtils2.appendWithSeparator(StringBuilderFactory.create("FilmPurchaseOrderResponse(purchaseId="), this.purchaseId, ')');
    }
}
