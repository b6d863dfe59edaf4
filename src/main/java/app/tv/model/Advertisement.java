/*
 * Wraps one optional SdkData object read from JSON, with equality and hashing over that single
 * field.
 */
package app.tv.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Advertisement {

    /**
     * No constructor or setter here assigns this field, so it stays null unless a JSON mapper such
     * as Gson fills it from the sdk_data key.
     */
    @SerializedName("sdk_data")
    private SdkData sdkData;

    public final SdkData getSdkData() {
        return sdkData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Advertisement)) {
            return false;
        }
        Advertisement advertisement = (Advertisement) o;
        if (!Intrinsics.areEqual(sdkData, advertisement.sdkData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SdkData sdkData = this.sdkData;
        // A null sdkData hashes to 0, which matches equals, where two null values compare equal.
        return sdkData == null ? 0 : sdkData.hashCode();
    }

    @Override
    public String toString() {
        return "Advertisement(sdkData=" + sdkData + ")";
    }
}
