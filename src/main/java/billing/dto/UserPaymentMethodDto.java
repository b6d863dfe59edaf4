/*
 * Immutable holder for one payment method's five nullable values, with value-based equals,
 * hashCode and toString over all of them in constructor order.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class UserPaymentMethodDto {

    public final String system;

    public final String paymentMethodId;

    public final Integer regionId;

    public final String number;

    public final String type;

    /**
     * Four of the five parameters are String (paymentMethodId, type, number, system), and the
     * Integer regionId is fourth. Keep the positions straight, since a swapped String compiles
     * silently.
     */
    public UserPaymentMethodDto(String paymentMethodId, String type, String number, Integer regionId, String system) {
        this.paymentMethodId = paymentMethodId;
        this.type = type;
        this.number = number;
        this.regionId = regionId;
        this.system = system;
    }

    /**
     * Two instances are equal only when all five fields match or are both null. The check starts
     * at paymentMethodId, and the first mismatch ends it.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserPaymentMethodDto)) {
            return false;
        } else {
            UserPaymentMethodDto that = (UserPaymentMethodDto) other;
            if (!Intrinsics.areEqual(this.paymentMethodId, that.paymentMethodId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.number, that.number)) {
                return false;
            } else if (!Intrinsics.areEqual(this.regionId, that.regionId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.system, that.system);
            }
        }
    }

    /**
     * A 31-multiplier fold with null adding 0. With only regionId = 2 set, the result is 2 * 31 =
     * 62, because exactly one field follows it.
     */
    public int hashCode() {
        int result = this.paymentMethodId == null ?0 :this.paymentMethodId.hashCode();
        result *= 31;
        result += this.type == null ?0 :this.type.hashCode();
        result *= 31;
        result += this.number == null ?0 :this.number.hashCode();
        result *= 31;
        result += this.regionId == null ?0 :this.regionId.hashCode();
        result *= 31;
        result += this.system == null ?0 :this.system.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserPaymentMethodDto(paymentMethodId=");
        sb.append(this.paymentMethodId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", regionId=");
        sb.append(this.regionId);
        sb.append(", system=");
        sb.append(this.system);
        sb.append(')');
        return sb.toString();
    }
}
