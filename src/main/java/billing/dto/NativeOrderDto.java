/*
 * Immutable holder for six nullable values: a status, a numeric order id, a payment identifier
 * string, a description, an error text and a nested form. equals, hashCode and toString are built
 * from all six in constructor order. The nested form contributes through OrderFormDto's own
 * methods.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class NativeOrderDto {

    public final OrderFormDto form;

    public final Integer orderId;

    public final String errorTextToShow;

    public final String description;

    public final String status;

    public final String trustPaymentId;

    /**
     * Four of the six parameters are String (status, trustPaymentId, description,
     * errorTextToShow), and they sit among the Integer and form arguments. A String placed in the
     * wrong slot still compiles, so keep to the positional order of this signature.
     */
    public NativeOrderDto(String status, Integer orderId, String trustPaymentId, String description, String errorTextToShow, OrderFormDto form) {
        this.status = status;
        this.orderId = orderId;
        this.trustPaymentId = trustPaymentId;
        this.description = description;
        this.errorTextToShow = errorTextToShow;
        this.form = form;
    }

    /**
     * Null-safe comparison of the six fields in constructor order, stopping at the first mismatch.
     * The two form values must also match under OrderFormDto.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NativeOrderDto)) {
            return false;
        } else {
            NativeOrderDto that = (NativeOrderDto) other;
            if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderId, that.orderId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trustPaymentId, that.trustPaymentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.errorTextToShow, that.errorTextToShow)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.form, that.form);
            }
        }
    }

    /**
     * Uses the same 31-multiplier scheme with null adding 0. An all-null order hashes to 0, and
     * one with only orderId = 7 set hashes to 7 * 31^4 = 6464647.
     */
    public int hashCode() {
        int result = this.status == null ?0 :this.status.hashCode();
        result *= 31;
        result += this.orderId == null ?0 :this.orderId.hashCode();
        result *= 31;
        result += this.trustPaymentId == null ?0 :this.trustPaymentId.hashCode();
        result *= 31;
        result += this.description == null ?0 :this.description.hashCode();
        result *= 31;
        result += this.errorTextToShow == null ?0 :this.errorTextToShow.hashCode();
        result *= 31;
        result += this.form == null ?0 :this.form.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NativeOrderDto(status=");
        sb.append(this.status);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", trustPaymentId=");
        sb.append(this.trustPaymentId);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", errorTextToShow=");
        sb.append(this.errorTextToShow);
        sb.append(", form=");
        sb.append(this.form);
        sb.append(')');
        return sb.toString();
    }
}
