/*
 * Holds one analytics event payload that Gson turns into JSON: service, film, purchase and order
 * identifiers, a selection window and selection, the block and page, test ids, UTM data and a
 * bundle flag. Every field is final and assigned only in the constructor. equals, hashCode and
 * toString all cover the same eleven fields, so two payloads built from equal values compare and
 * hash alike.
 */
package analytics3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsData {
    @SerializedName("serviceId")
    private final int serviceId;
    /**
     * The JSON key is contentGroupUuid, not the field name, so renaming the field leaves the
     * output unchanged; toString still prints it as filmId.
     */
    @SerializedName("contentGroupUuid")
    private final String filmId;
    @SerializedName("purchaseId")
    private final String purchaseId;
    @SerializedName("orderId")
    private final Long orderId;
    /**
     * Written under the shorter key window.
     */
    @SerializedName("window")
    private final SelectionWindowForAnalytics selectionWindow;
    @SerializedName("selection")
    private final SelectionForAnalytics selection;
    @SerializedName("fromBlock")
    private final String fromBlock;
    @SerializedName("page")
    private final String page;
    /**
     * List.equals compares element by element in order, so the same test ids in a different order
     * make two payloads unequal.
     */
    @SerializedName("testIds")
    private final List<String> testIds;
    @SerializedName("utms")
    private final AnalyticsUtms utms;
    /**
     * Boxed so it can be absent; with Gson's default settings a null field is left out of the
     * JSON.
     */
    @SerializedName("isBundle")
    private final Boolean isBundle;

    /**
     * Stores every argument as given; testIds is kept by reference, so later changes to the
     * caller's list show through this object.
     */
    public AnalyticsData(int serviceId, String filmId, String purchaseId, Long orderId, SelectionWindowForAnalytics selectionWindow, SelectionForAnalytics selection, String fromBlock, String page, List<String> testIds, AnalyticsUtms utms, Boolean isBundle) {
        this.serviceId = serviceId;
        this.filmId = filmId;
        this.purchaseId = purchaseId;
        this.orderId = orderId;
        this.selectionWindow = selectionWindow;
        this.selection = selection;
        this.fromBlock = fromBlock;
        this.page = page;
        this.testIds = testIds;
        this.utms = utms;
        this.isBundle = isBundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(obj instanceof AnalyticsData)) {
            return false;
        }
        AnalyticsData analyticsData = (AnalyticsData) obj;
        // serviceId is a primitive and is compared with !=. The other fields go through Intrinsics.areEqual in
        // declaration order. hashCode must read the same set of fields.
        if (this.serviceId != analyticsData.serviceId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filmId, analyticsData.filmId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseId, analyticsData.purchaseId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, analyticsData.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectionWindow, analyticsData.selectionWindow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selection, analyticsData.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromBlock, analyticsData.fromBlock)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.page, analyticsData.page)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.testIds, analyticsData.testIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utms, analyticsData.utms)) {
            return false;
        }
        return Intrinsics.areEqual(this.isBundle, analyticsData.isBundle);
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash, 0 for null, then multiplies by 31, so position
        // matters: the same string in filmId or in page gives different totals. The int arithmetic
        // wraps on overflow without error.
        int serviceIdHash = this.serviceId * 31;
        String filmId = this.filmId;
        int filmIdHash = (serviceIdHash + (filmId == null ? 0 : filmId.hashCode())) * 31;
        String purchaseId = this.purchaseId;
        int purchaseIdHash = (filmIdHash + (purchaseId == null ? 0 : purchaseId.hashCode())) * 31;
        Long orderId = this.orderId;
        int orderIdHash = (purchaseIdHash + (orderId == null ? 0 : orderId.hashCode())) * 31;
        SelectionWindowForAnalytics selectionWindow = this.selectionWindow;
        int selectionWindowHash = (orderIdHash + (selectionWindow == null ? 0 : selectionWindow.hashCode())) * 31;
        SelectionForAnalytics selection = this.selection;
        int selectionHash = (selectionWindowHash + (selection == null ? 0 : selection.hashCode())) * 31;
        String fromBlock = this.fromBlock;
        int fromBlockHash = (selectionHash + (fromBlock == null ? 0 : fromBlock.hashCode())) * 31;
        String page = this.page;
        int pageHash = (fromBlockHash + (page == null ? 0 : page.hashCode())) * 31;
        List<String> testIds = this.testIds;
        int testIdsHash = (pageHash + (testIds == null ? 0 : testIds.hashCode())) * 31;
        AnalyticsUtms utms = this.utms;
        int utmsHash = (testIdsHash + (utms == null ? 0 : utms.hashCode())) * 31;
        Boolean isBundle = this.isBundle;
        // The last field is added without a trailing multiply.
        return utmsHash + (isBundle != null ? isBundle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AnalyticsData(serviceId=" + this.serviceId + ", filmId=" + this.filmId + ", purchaseId=" + this.purchaseId + ", orderId=" + this.orderId + ", selectionWindow=" + this.selectionWindow + ", selection=" + this.selection + ", fromBlock=" + this.fromBlock + ", page=" + this.page + ", testIds=" + this.testIds + ", utms=" + this.utms + ", isBundle=" + this.isBundle + ")";
    }
}
