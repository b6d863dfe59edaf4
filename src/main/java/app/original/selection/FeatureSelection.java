/*
 * Describes one paged selection whose data list holds FeatureItem entries, built by Gson from the
 * annotated JSON keys. No item count or more-pages flag is stored. Size, hasMore and the item list
 * come from OriginalSelectionInfo.SelectionDefaults, and emptiness comes from
 * watchoption.Pageable.PagingDefaults, the same static helpers MultiSelection calls, each given
 * this instance. setData replaces the list outright, and equals and hashCode cover all nine
 * fields, including the list.
 */
package app.original.selection;

import java.util.List;

import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.selections.SelectionType;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureSelection implements OriginalSelectionInfo<FeatureItem>, HasAvailability {

    @SerializedName("selectionId")
    private String selectionId;
    @SerializedName("type")
    private SelectionType type;
    /**
     * Primitive boolean, so a missing key deserializes as false.
     */
    @SerializedName("showTitle")
    private boolean showTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("comment")
    private String comment;
    @SerializedName("coverUrl")
    private String coverUrl;
    /**
     * Gson reads this field's declared generic type, so each element is built as a FeatureItem.
     */
    @SerializedName("data")
    private List<FeatureItem> data;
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
        // These three answers come from the shared helpers rather than from stored fields, unlike
        // GenreSelection, which keeps its own hasMore.
        return OriginalSelectionInfo.SelectionDefaults.getSize(this);
    }

    @Override
    public boolean hasMore() {
        return OriginalSelectionInfo.SelectionDefaults.hasMore(this);
    }

    @Override
    public List<FeatureItem> getItems() {
        return OriginalSelectionInfo.SelectionDefaults.getItems(this);
    }

    @Override
    public boolean isEmpty() {
        return watchoption.Pageable.PagingDefaults.isEmpty(this);
    }

    /**
     * The raw List parameter gets no compile-time element check, so the list must hold FeatureItem
     * objects, or reads through getData or getItems fail with ClassCastException. The list is
     * stored rather than copied, so later changes the caller makes show through here.
     */
    @Override
    public void setData(List data) {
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
    public List<FeatureItem> getData() {
        return this.data;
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
        return "FeatureSelection("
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
        if (!(o instanceof FeatureSelection)) {
            return false;
        }

        FeatureSelection that = (FeatureSelection) o;

        if (!Intrinsics.areEqual(selectionId, that.selectionId)) return false;
        if (type != that.type) return false;
        // showTitle and comment have no getter here, but they still decide equality.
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
        // Requires a non-null selectionId; the other fields follow the same
        // add-then-multiply-by-31 chain.
        int result = selectionId.hashCode() * 31;

        result = SelectionHashUtil.combineHash(type, result, 31);
        // showTitle adds 1 when true and 0 when false before the multiply, so from 62 the result
        // becomes 63*31=1953 or 62*31=1922.
        result = (result + (showTitle ? 1 : 0)) * 31;
        result = androidx.room.util.c_2.a(title, result, 31);
        result = (result + (comment != null ? comment.hashCode() : 0)) * 31;
        result = (result + (coverUrl != null ? coverUrl.hashCode() : 0)) * 31;
        result = (result + (data != null ? data.hashCode() : 0)) * 31;
        result = (result + (pagingMeta != null ? pagingMeta.hashCode() : 0)) * 31;
        result = result + (availability != null ? availability.hashCode() : 0);

        return result;
    }

}
