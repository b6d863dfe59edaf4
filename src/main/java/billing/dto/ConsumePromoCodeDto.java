/*
 * Immutable holder for four nullable values: a status string, an order number, a day count and a
 * description string. All fields are public and final, so an instance never changes after
 * construction. equals, hashCode and toString all walk the fields in constructor order.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumePromoCodeDto {

    public final String status;

    public final Integer orderId;

    public final String statusDescription;

    public final Integer givenDays;

    /**
     * Arguments are positional, and two pairs share a type: status and statusDescription are both
     * String, and orderId and givenDays are both Integer. Swapping either pair still compiles.
     * Here givenDays comes before statusDescription, which is not the order the fields are
     * declared in.
     */
    public ConsumePromoCodeDto(String status, Integer orderId, Integer givenDays, String statusDescription) {
        this.status = status;
        this.orderId = orderId;
        this.givenDays = givenDays;
        this.statusDescription = statusDescription;
    }

    /**
     * Compares field by field using Intrinsics.areEqual. It treats two nulls as equal and
     * otherwise calls equals on the first value. The method returns false at the first field that
     * differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConsumePromoCodeDto)) {
            return false;
        } else {
            ConsumePromoCodeDto that = (ConsumePromoCodeDto) other;
            if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderId, that.orderId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.givenDays, that.givenDays)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.statusDescription, that.statusDescription);
            }
        }
    }

    /**
     * A 31-multiplier fold in which a null field adds 0. For example, with only orderId = 5 set
     * the result is ((0*31+5)*31+0)*31+0 = 4805. Large values wrap on int overflow rather than
     * failing.
     */
    public int hashCode() {
        int result = this.status == null ?0 :this.status.hashCode();
        result *= 31;
        result += this.orderId == null ?0 :this.orderId.hashCode();
        result *= 31;
        result += this.givenDays == null ?0 :this.givenDays.hashCode();
        result *= 31;
        result += this.statusDescription == null ?0 :this.statusDescription.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConsumePromoCodeDto(status=");
        sb.append(this.status);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", givenDays=");
        sb.append(this.givenDays);
        sb.append(", statusDescription=");
        sb.append(this.statusDescription);
        sb.append(')');
        return sb.toString();
    }
}
