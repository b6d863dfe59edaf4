/*
 * Holds one string read from the JSON key vendor_client_id and exposes it as pageId, with equality
 * and hashing over that value.
 */
package app.tv.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SdkData {

    /**
     * The field name differs from the JSON key. The field can be renamed without changing the JSON
     * mapping, because the annotation keeps the key.
     */
    @SerializedName("vendor_client_id")
    private String pageId;

    public final String getPageId() {
        return pageId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SdkData)) {
            return false;
        }
        SdkData sdkData = (SdkData) o;
        if (!Intrinsics.areEqual(pageId, sdkData.pageId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String pageId = this.pageId;
        return pageId == null ? 0 : pageId.hashCode();
    }

    @Override
    public String toString() {
        return "SdkData(pageId=" + pageId + ")";
    }
}
