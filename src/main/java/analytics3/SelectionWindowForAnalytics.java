/*
 * Identifies a selection window by id and optional index, written by Gson under the keys id and
 * index, with equality and hashing over both fields.
 */
package analytics3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionWindowForAnalytics {
    @SerializedName("id")
    private final String selectionWindowId;

    @SerializedName("index")
    private final Integer index;

    /**
     * Values are stored as given; index stays boxed so a null survives to serialization.
     */
    public SelectionWindowForAnalytics(String selectionWindowId, Integer index) {
        this.selectionWindowId = selectionWindowId;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionWindowForAnalytics)) {
            return false;
        }
        SelectionWindowForAnalytics selectionWindowForAnalytics = (SelectionWindowForAnalytics) obj;
        if (!Intrinsics.areEqual(this.selectionWindowId, selectionWindowForAnalytics.selectionWindowId)) {
            return false;
        }
        // A null index matches only another null index.
        return Intrinsics.areEqual(this.index, selectionWindowForAnalytics.index);
    }

    @Override
    public int hashCode() {
        // Example: id "a" with index 3 hashes to 97*31 + 3 = 3010; with a null index the result is
        // 3007.
        int selectionWindowIdHash = this.selectionWindowId.hashCode() * 31;
        Integer index = this.index;
        return selectionWindowIdHash + (index == null ? 0 : index.hashCode());
    }

    @Override
    public String toString() {
        return "SelectionWindowForAnalytics(selectionWindowId=" + this.selectionWindowId + ", index=" + this.index + ")";
    }
}
