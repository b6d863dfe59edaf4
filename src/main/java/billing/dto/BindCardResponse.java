/*
 * Immutable result of a card-binding request holding five nullable strings: status, its
 * description, payment method, payment id and rrn. Equality, hashing and printing all use these
 * five strings in constructor order, which differs from the field declaration order.
 */
package billing.dto;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class BindCardResponse {
    public final String paymentMethod;
    public final String rrn;
    public final String status;
    public final String statusDescription;
    public final String trustPaymentId;

    /**
     * No validation happens here; any mix of null and non-null strings is accepted and kept as is.
     */
    public BindCardResponse(String status, String statusDescription, String paymentMethod, String trustPaymentId, String rrn) {
        this.status = status;
        this.statusDescription = statusDescription;
        this.paymentMethod = paymentMethod;
        this.trustPaymentId = trustPaymentId;
        this.rrn = rrn;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BindCardResponse)) {
            return false;
        }
        BindCardResponse bindCardResponse = (BindCardResponse) obj;
        // Two responses are equal only when each of the five strings matches by content, with null
        // matching only null.
        return Intrinsics.areEqual(this.status, bindCardResponse.status) && Intrinsics.areEqual(this.statusDescription, bindCardResponse.statusDescription) && Intrinsics.areEqual(this.paymentMethod, bindCardResponse.paymentMethod) && Intrinsics.areEqual(this.trustPaymentId, bindCardResponse.trustPaymentId) && Intrinsics.areEqual(this.rrn, bindCardResponse.rrn);
    }

    public int hashCode() {
        String status = this.status;
        int i = 0;
        // Polynomial hash with factor 31 over the five strings; status gets weight 31 to the
        // fourth power and rrn weight 1, so swapping two values between fields usually changes the
        // hash.
        int result = (status == null ? 0 : status.hashCode()) * 31;
        String statusDescription = this.statusDescription;
        result = (result + (statusDescription == null ? 0 : statusDescription.hashCode())) * 31;
        String paymentMethod = this.paymentMethod;
        result = (result + (paymentMethod == null ? 0 : paymentMethod.hashCode())) * 31;
        String trustPaymentId = this.trustPaymentId;
        result = (result + (trustPaymentId == null ? 0 : trustPaymentId.hashCode())) * 31;
        String rrn = this.rrn;
        if (rrn != null) {
            i = rrn.hashCode();
        }
        return result + i;
    }

    public String toString() {
        // Prints the fields in constructor order, starting at status.
        StringBuilder sb = StringBuilderFactory.create("BindCardResponse(status=");
        sb.append(this.status);
        sb.append(", statusDescription=");
        sb.append(this.statusDescription);
        sb.append(", paymentMethod=");
        sb.append(this.paymentMethod);
        sb.append(", trustPaymentId=");
        sb.append(this.trustPaymentId);
        sb.append(", rrn=");
        return TextUtils2.appendWithSeparator(sb, this.rrn, ')');
    }
}
