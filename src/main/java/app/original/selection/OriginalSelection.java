/*
 * Holds one selection of original items as read from JSON: its identifiers, display fields, the
 * list of OriginalItem objects, paging metadata and availability. The item count, more-pages,
 * item-list and fully-loaded checks are not computed here. Each forwards to a static helper in
 * OriginalSelectionInfo.SelectionDefaults, which in turn calls a Selection or Pageable helper.
 * setData is the only method that changes state, by replacing the item list, and equals, hashCode
 * and toString all walk the nine fields.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.selections.SelectionType;

public final class OriginalSelection implements OriginalSelectionInfo<OriginalItem>, HasAvailability {
    @SerializedName("selectionId")
    private String selectionId;
    @SerializedName("type")
    private SelectionType type;
    @SerializedName("showTitle")
    private boolean showTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("comment")
    private String comment;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("data")
    private List<OriginalItem> data;
    @SerializedName("pagingMeta")
    private PagingMeta pagingMeta;
    @SerializedName("availability")
    private Availability availability;

    /**
     * Forwards to SelectionDefaults.getSize, which counts through
     * Pageable.PagingDefaults.getItemCount instead of reading data in this class.
     */
    @Override
    public int getItemCount() {
        return OriginalSelectionInfo.SelectionDefaults.getSize(this);
    }

    @Override
    public boolean hasMore() {
        return OriginalSelectionInfo.SelectionDefaults.hasMore(this);
    }

    /**
     * Unlike getData, which returns the field as stored and may give null, this goes through
     * Selection.SelectionUtil.getDataOrEmpty.
     */
    @Override
    public List<OriginalItem> getItems() {
        return OriginalSelectionInfo.SelectionDefaults.getItems(this);
    }

    @Override
    public String getSelectionId() {
        return this.selectionId;
    }

    @Override
    public String getCoverUrl() {
        return this.coverUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OriginalSelection)) return false;
        OriginalSelection otherSelection = (OriginalSelection) other;
        if (!Intrinsics.areEqual(this.selectionId, otherSelection.selectionId)) return false;
        if (this.type != otherSelection.type) return false;
        if (this.showTitle != otherSelection.showTitle) return false;
        if (!Intrinsics.areEqual(this.title, otherSelection.title)) return false;
        if (!Intrinsics.areEqual(this.comment, otherSelection.comment)) return false;
        if (!Intrinsics.areEqual(this.coverUrl, otherSelection.coverUrl)) return false;
        // Comparing data runs OriginalItem.equals on each pair of items in order, so the cost
        // grows with the list length and with each item's 27 fields.
        if (!Intrinsics.areEqual(this.data, otherSelection.data)) return false;
        if (!Intrinsics.areEqual(this.pagingMeta, otherSelection.pagingMeta)) return false;
        if (!Intrinsics.areEqual(this.availability, otherSelection.availability)) return false;
        return true;
    }

    @Override
    public Availability getAvailability() {
        return this.availability;
    }

    /**
     * Takes a raw List, so the compiler does not check element types; callers must pass
     * OriginalItem elements, or code reading getData fails with a ClassCastException when it
     * touches an element. Replacing the list changes equals and hashCode, so do not call this
     * while the selection is a key in a hashed collection.
     */
    @Override
    public void setData(List list) {
        this.data = list;
    }

    @Override
    public List<OriginalItem> getData() {
        return this.data;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public SelectionType getType() {
        return this.type;
    }

    @Override
    public PagingMeta getPagingMeta() {
        return this.pagingMeta;
    }

    /**
     * Follows the field order of equals; the data term includes every item's hashCode, so hashing
     * a large selection hashes each of its items.
     */
    @Override
    public int hashCode() {
        // selectionId and type may be null after parsing; like the other fields, a null
        // contributes 0.
        int result = this.selectionId == null ? 0 : this.selectionId.hashCode();
        result = result * 31;
        result = result + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31;
        result = result + (this.showTitle ? 1 : 0);
        result = result * 31;
        result = result + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31;
        result = result + (this.comment == null ? 0 : this.comment.hashCode());
        result = result * 31;
        result = result + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
        result = result * 31;
        result = result + (this.data == null ? 0 : this.data.hashCode());
        result = result * 31;
        result = result + (this.pagingMeta == null ? 0 : this.pagingMeta.hashCode());
        result = result * 31;
        result = result + (this.availability != null ? this.availability.hashCode() : 0);
        return result;
    }

    /**
     * Forwards to SelectionDefaults.hasData, which calls Selection.SelectionUtil.isAvailable, so
     * the answer comes from that helper.
     */
    @Override
    public boolean isFullyLoaded() {
        return OriginalSelectionInfo.SelectionDefaults.hasData(this);
    }

    @Override
    public String toString() {
        String id = this.selectionId;
        SelectionType selectionType = this.type;
        boolean showTitleFlag = this.showTitle;
        String title = this.title;
        String comment = this.comment;
        String coverUrl = this.coverUrl;
        List<OriginalItem> data = this.data;
        PagingMeta meta = this.pagingMeta;
        Availability avail = this.availability;

        // The data term prints each item's full toString, so the output grows with the number of
        // items.
        return "OriginalSelection(selectionId=" + id +
                ", type=" + selectionType +
                ", showTitle=" + showTitleFlag +
                ", title=" + title +
                ", comment=" + comment +
                ", coverUrl=" + coverUrl +
                ", data=" + data +
                ", pagingMeta=" + meta +
                ", availability=" + avail + ")";
    }
}
