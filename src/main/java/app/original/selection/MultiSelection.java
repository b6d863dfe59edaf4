/*
 * Models a paged selection holding items of any SelectionItem subtype, deserialized by Gson and
 * exposed through OriginalSelectionInfo, HasAvailability and CoverHolder. Like FeatureSelection,
 * it stores no count or more-pages flag. Size, hasMore and the item list come from
 * OriginalSelectionInfo.SelectionDefaults, and emptiness comes from
 * watchoption.Pageable.PagingDefaults, each passed this instance. The list is held under a
 * wildcard type, so setData accepts a list of any SelectionItem subtype and getData widens it back
 * with a cast. equals and hashCode run over all nine fields.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.selections.SelectionType;

public final class MultiSelection implements
        OriginalSelectionInfo<SelectionItem>, HasAvailability, CoverHolder {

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
    /**
     * The wildcard lets a list whose element type is any SelectionItem subtype be stored without
     * copying or converting it.
     */
    @SerializedName("data")
    private List<? extends SelectionItem> data;
    @SerializedName("pagingMeta")
    private PagingMeta pagingMeta;
    @SerializedName("availability")
    private Availability availability;

    @Override
    public SelectionType getType() {
        return type;
    }

    @Override
    public String getSelectionId() {
        return selectionId;
    }

    @Override
    public int getItemCount() {
        return OriginalSelectionInfo.SelectionDefaults.getSize(this);
    }

    @Override
    public boolean hasMore() {
        return OriginalSelectionInfo.SelectionDefaults.hasMore(this);
    }

    @Override
    public List<SelectionItem> getItems() {
        return OriginalSelectionInfo.SelectionDefaults.getItems(this);
    }

    @Override
    public boolean isEmpty() {
        return watchoption.Pageable.PagingDefaults.isEmpty(this);
    }

    @Override
    public void setData(List<? extends SelectionItem> data) {
        // Stores the caller's list itself, with no copy, so later changes to it show through
        // getData and getItems.
        this.data = data;
    }

    @Override
    public Availability getAvailability() {
        return availability;
    }

    @Override
    public PagingMeta getPagingMeta() {
        return pagingMeta;
    }

    @Override
    public List<SelectionItem> getData() {
        // The unchecked cast changes only the static type. The same list object is returned, so
        // callers read its elements as SelectionItem and share the list with this instance.
        return (List<SelectionItem>) data;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "MultiSelection("
                + "selectionId=" + this.selectionId + ", "
                + "type=" + this.type + ", "
                + "showTitle=" + this.showTitle + ", "
                + "title=" + this.title + ", "
                + "comment=" + this.comment + ", "
                + "coverUrl=" + this.coverUrl + ", "
                + "data=" + this.data + ", "
                + "pagingMeta=" + this.pagingMeta + ", "
                + "availability=" + this.availability
                + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MultiSelection)) {
            return false;
        }

        MultiSelection that = (MultiSelection) o;

        if (!Intrinsics.areEqual(selectionId, that.selectionId)) return false;
        if (type != that.type) return false;
        if (showTitle != that.showTitle) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(comment, that.comment)) return false;
        if (!Intrinsics.areEqual(coverUrl, that.coverUrl)) return false;
        if (!Intrinsics.areEqual(data, that.data)) return false;
        if (!Intrinsics.areEqual(pagingMeta, that.pagingMeta)) return false;
        if (!Intrinsics.areEqual(availability, that.availability)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null selectionId. Each later field adds its hash, or 0 when null, and
        // then multiplies by 31, except availability, which is added last with no multiply.
        int result = selectionId.hashCode() * 31;

        result = SelectionHashUtil.combineHash(type, result, 31);
        result = (result + (showTitle ? 1 : 0)) * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (comment != null ? comment.hashCode() : 0)) * 31;
        result = (result + (coverUrl != null ? coverUrl.hashCode() : 0)) * 31;
        result = (result + (data != null ? data.hashCode() : 0)) * 31;
        result = (result + (pagingMeta != null ? pagingMeta.hashCode() : 0)) * 31;
        result = result + (availability != null ? availability.hashCode() : 0);

        return result;
    }

}
