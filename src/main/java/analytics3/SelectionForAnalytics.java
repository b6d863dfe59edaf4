/*
 * Describes one selection for analytics by uuid, optional name and optional index, which Gson
 * writes under those keys, with value equality across the three fields.
 */
package analytics3;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionForAnalytics {
    @SerializedName("uuid")
    private final String selectionId;

    @SerializedName("name")
    private final String name;

    @SerializedName("index")
    private final Integer index;

    /**
     * Values are stored as given; index stays boxed so an absent position remains null rather than
     * 0.
     */
    public SelectionForAnalytics(String selectionId, String name, Integer index) {
        this.selectionId = selectionId;
        this.name = name;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionForAnalytics)) {
            return false;
        }
        SelectionForAnalytics selectionForAnalytics = (SelectionForAnalytics) obj;
        if (!Intrinsics.areEqual(this.selectionId, selectionForAnalytics.selectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, selectionForAnalytics.name)) {
            return false;
        }
        // Integer values compare with equals rather than ==, so separately boxed equal indexes
        // such as 1000 still match.
        return Intrinsics.areEqual(this.index, selectionForAnalytics.index);
    }

    @Override
    public int hashCode() {
        // Example: uuid "a", null name and index 2 give (97*31 + 0)*31 + 2 = 93219.
        int selectionIdHash = this.selectionId.hashCode() * 31;
        String name = this.name;
        int nameHash = (selectionIdHash + (name == null ? 0 : name.hashCode())) * 31;
        Integer index = this.index;
        return nameHash + (index != null ? index.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SelectionForAnalytics(selectionId=" + this.selectionId + ", name=" + this.name + ", index=" + this.index + ")";
    }
}
