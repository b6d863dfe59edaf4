/*
 * Holds one selection read from JSON: Gson fills its fields by key, and data is the one field that
 * a setter can replace afterwards. The item count, the item list and the fully-loaded flag are not
 * stored; each call hands this instance to a helper in OriginalSelectionInfo.SelectionDefaults,
 * which computes them. equals, hashCode and toString cover all nine fields in declared order.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.selections.SelectionType;

public final class SimpleSelection implements OriginalSelectionInfo<StreamingSelection>, HasAvailability {

    @SerializedName("selectionId")
    private String selectionId;
    @SerializedName("type")
    private ru.syreno.data.model.selections.SelectionType type;
    /**
     * Primitive, so a missing key reads as false and isShowTitle never returns null.
     */
    @SerializedName("showTitle")
    private boolean showTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("comment")
    private String comment;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("data")
    private List<? extends StreamingSelection> data;
    @SerializedName("pagingMeta")
    private PagingMeta pagingMeta;
    @SerializedName("availability")
    private Availability availability;

    @Override
    public int getItemCount() {
        return OriginalSelectionInfo.SelectionDefaults.getSize(this);
    }

    public boolean isShowTitle() {
        return this.showTitle;
    }

    @Override
    public List<StreamingSelection> getItems() {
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SimpleSelection)) {
            return false;
        } else {
            SimpleSelection other = (SimpleSelection)obj;
            if (!Intrinsics.areEqual(this.selectionId, other.selectionId)) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else if (this.showTitle != other.showTitle) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.comment, other.comment)) {
                return false;
            } else if (!Intrinsics.areEqual(this.coverUrl, other.coverUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, other.data)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pagingMeta, other.pagingMeta)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.availability, other.availability);
            }
        }
    }

    @Override
    public Availability getAvailability() {
        return this.availability;
    }

    /**
     * Replaces the list reference without copying it; equals and hashCode both read data, so an
     * instance held in a HashSet or used as a map key stays filed under its old hash after this
     * call.
     */
    @Override
    public void setData(List<? extends StreamingSelection> value) {
        this.data = value;
    }

    @Override
    public List<StreamingSelection> getData() {
        // The cast narrows only the static type and returns the stored list itself, so edits made
        // through it reach this selection.
        return (List<StreamingSelection>) this.data;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public ru.syreno.data.model.selections.SelectionType getType() {
        return this.type;
    }

    @Override
    public PagingMeta getPagingMeta() {
        return this.pagingMeta;
    }

    @Override
    public int hashCode() {
        // A null selectionId or type adds 0, as equals accepts null for both.
        int result = this.selectionId == null ? 0 : this.selectionId.hashCode();
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.showTitle ? 1 : 0);
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.comment == null ? 0 : this.comment.hashCode());
        result = result * 31 + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
        result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
        result = result * 31 + (this.pagingMeta == null ? 0 : this.pagingMeta.hashCode());
        result = result * 31 + (this.availability == null ? 0 : this.availability.hashCode());
        return result;
    }

    @Override
    public boolean isFullyLoaded() {
        return OriginalSelectionInfo.SelectionDefaults.hasData(this);
    }

    @Override
    public String toString() {
        // data is printed through the list's own toString, so a selection with many items gives a
        // long string.
        return "SimpleSelection(selectionId=" + this.selectionId + ", type=" + this.type + ", showTitle=" + this.showTitle + ", title=" + this.title + ", comment=" + this.comment + ", coverUrl=" + this.coverUrl + ", data=" + this.data + ", pagingMeta=" + this.pagingMeta + ", availability=" + this.availability + ")";
    }

}
