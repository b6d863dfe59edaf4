/*
 * Immutable holder for five nullable strings (method, instructions, number, message, url), with
 * value-based equals, hashCode and toString over all of them in constructor order.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class InstructionDto {

    public final String message;

    public final String instructions;

    public final String number;

    public final String method;

    public final String url;

    /**
     * All five parameters are String, so only their position tells them apart. The order here
     * (method, instructions, number, message, url) differs from the field declarations above, so a
     * swapped argument compiles without warning.
     */
    public InstructionDto(String method, String instructions, String number, String message, String url) {
        this.method = method;
        this.instructions = instructions;
        this.number = number;
        this.message = message;
        this.url = url;
    }

    /**
     * Two instances are equal when each pair of fields is equal or both null. Fields are compared
     * in constructor order, and the check stops at the first difference.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InstructionDto)) {
            return false;
        } else {
            InstructionDto that = (InstructionDto) other;
            if (!Intrinsics.areEqual(this.method, that.method)) {
                return false;
            } else if (!Intrinsics.areEqual(this.instructions, that.instructions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.number, that.number)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.url, that.url);
            }
        }
    }

    /**
     * Each string field is folded in as result * 31 + hash, with null adding 0. For instance,
     * method = "a" with the rest null gives 97 * 31^4 = 89581537.
     */
    public int hashCode() {
        int result = this.method == null ?0 :this.method.hashCode();
        result = result * 31 + (this.instructions == null ?0 :this.instructions.hashCode());
        result = result * 31 + (this.number == null ?0 :this.number.hashCode());
        result = result * 31 + (this.message == null ?0 :this.message.hashCode());
        result = result * 31 + (this.url == null ?0 :this.url.hashCode());
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstructionDto(method=");
        sb.append(this.method);
        sb.append(", instructions=");
        sb.append(this.instructions);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(')');
        return sb.toString();
    }
}
