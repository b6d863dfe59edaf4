/*
 * Holds one agreement string read from JSON under the key agreement, with value equality and hash;
 * a null agreement hashes to 0.
 */
package user;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserAgreement {

    @SerializedName("agreement")
    private String agreement;

    public final String getAgreement() {
        return this.agreement;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise only another UserAgreement whose agreement is
        // equal, or null on both sides, matches.
        if (this != other) {
            return (other instanceof UserAgreement) && Intrinsics.areEqual(this.agreement, ((UserAgreement) other).agreement);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.agreement != null ? this.agreement.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UserAgreement(agreement=" + this.agreement + ")";
    }
}
