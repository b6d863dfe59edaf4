/*
 * Immutable pair of nullable strings, status and statusDescription, with value equality, hashing
 * and a text form.
 */
package billing.dto;

import kotlin.jvm.internal.Intrinsics;

public final class TrustResponse {

    public final String status;

    public final String statusDescription;

    /**
     * Both parameters are String, so swapping them compiles. status comes first.
     */
    public TrustResponse(String status, String statusDescription) {
        this.status = status;
        this.statusDescription = statusDescription;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrustResponse)) {
            return false;
        } else {
            TrustResponse that = (TrustResponse) other;
            if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.statusDescription, that.statusDescription);
            }
        }
    }

    /**
     * The hash is the status hash times 31 plus the description hash, with null adding 0. For
     * example, status = "a" with no description gives 97 * 31 = 3007.
     */
    public int hashCode() {
        int result = this.status == null ?0 :this.status.hashCode();
        result *= 31;
        result += this.statusDescription == null ?0 :this.statusDescription.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TrustResponse(status=");
        sb.append(this.status);
        sb.append(", statusDescription=");
        sb.append(this.statusDescription);
        sb.append(')');
        return sb.toString();
    }
}
