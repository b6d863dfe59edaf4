/*
 * Immutable Gson-serialized request that carries a package name, a purchase id and a purchase
 * token. The constructor enforces only a non-null package name. Equality compares all three fields
 * without regard to nulls.
 */
package billing.purchase;

import com.google.gson.annotations.SerializedName;

import androidx.constraintlayout.core.motion.a_2;
import androidx.room.util.c_2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class GoogleInAppVerifyRequest {
    @SerializedName("packageName")
    private final String packageName;
    @SerializedName("purchaseId")
    private final String purchaseId;
    @SerializedName("purchaseToken")
    private final String purchaseToken;

    public GoogleInAppVerifyRequest(String packageName, String purchaseId, String purchaseToken) {
        // Throws when packageName is null; purchaseId and purchaseToken are stored as given,
        // including null.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.packageName = packageName;
        this.purchaseId = purchaseId;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GoogleInAppVerifyRequest)) {
            return false;
        } else {
            GoogleInAppVerifyRequest request = (GoogleInAppVerifyRequest)other;
            // Fields are checked in the order package, id, token, and the first mismatch returns
            // false.
            if (!Intrinsics.areEqual(this.packageName, request.packageName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.purchaseId, request.purchaseId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.purchaseToken, request.purchaseToken);
            }
        }
    }

    @Override
    public int hashCode() {
        // Calling hashCode directly on packageName relies on the constructor's null check.
        int result = this.packageName.hashCode();
        return c_2.a(this.purchaseId, result * 31, 31) + this.purchaseToken.hashCode();
    }

    @Override
    public String toString() {
        // Fields print in declaration order; the a_2 helper receives the token and the closing
        // parenthesis.
        StringBuilder builder = StringBuilderFactory.create("GoogleInAppVerifyRequest(packageName=");
        builder.append(this.packageName);
        builder.append(", purchaseId=");
        builder.append(this.purchaseId);
        builder.append(", purchaseToken=");
        return a_2.a(builder, this.purchaseToken, ')');
    }
}
