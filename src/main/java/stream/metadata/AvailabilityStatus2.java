/*
 * Gson model of two nullable flags with value equality. Only allowedToClient has a getter; the
 * other flag affects only equality, hashing and text.
 */
package stream.metadata;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AvailabilityStatus2 {
    @SerializedName("allowedToClient") private Boolean allowedToClient;
    @SerializedName("supportedByClient") private Boolean supportedByClient;

    public final Boolean getAllowedToClient() {
        return allowedToClient;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AvailabilityStatus2)) return false;
        AvailabilityStatus2 o = (AvailabilityStatus2) other;
        return Intrinsics.areEqual(allowedToClient, o.allowedToClient) &&
                Intrinsics.areEqual(supportedByClient, o.supportedByClient);
    }

    @Override
    public int hashCode() {
        // A null counts as 0. With allowedToClient true and supportedByClient null the result is
        // 1231 * 31 + 0 = 38161.
        int result = allowedToClient == null ? 0 : allowedToClient.hashCode();
        result = result * 31 + (supportedByClient == null ? 0 : supportedByClient.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the class name without the 2 suffix.
        return "AvailabilityStatus(allowedToClient=" + allowedToClient + ", supportedByClient=" + supportedByClient + ")";
    }
}
