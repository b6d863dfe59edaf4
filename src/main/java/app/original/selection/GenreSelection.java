/*
 * Holds a genre selection deserialized by Gson, whose items are untyped objects and whose hasMore
 * flag comes straight from the JSON rather than from paging metadata. The item count and isEmpty
 * both go through getItems, which hands this instance to Selection.SelectionUtil.getDataOrEmpty,
 * so the three views of the list agree. equals and hashCode span every field, including the data
 * list and both boolean flags.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.SelectionType;

public final class GenreSelection implements Selection, CoverHolder {

    @SerializedName("selectionId")
    private String selectionId;
    @SerializedName("type")
    private SelectionType type;
    /**
     * Taken directly from the JSON key; a missing key deserializes as false, so hasMore reports no
     * further page.
     */
    @SerializedName("hasMore")
    private boolean hasMore;
    @SerializedName("showTitle")
    private boolean showTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("comment")
    private String comment;
    @SerializedName("coverUrl")
    private String coverUrl;
    /**
     * Declared as List<Object>, so Gson builds each element from its JSON shape alone, producing
     * maps, lists, strings, numbers or booleans rather than a model class.
     */
    @SerializedName("data")
    private List<Object> data;

    @Override
    public SelectionType getType() {
        return type;
    }

    @Override
    public String getSelectionId() {
        return selectionId;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    @Override
    public int getItemCount() {
        // Counted from getItems rather than from data, so it always matches what getDataOrEmpty
        // returns.
        return getItems().size();
    }

    @Override
    public void setData(List data) {
        // Raw parameter; the list is stored as given, so later edits by the caller are visible
        // here.
        this.data = data;
    }

    @Override
    public List<Object> getItems() {
        return Selection.SelectionUtil.getDataOrEmpty(this);
    }

    @Override
    public boolean isEmpty() {
        return getItems().isEmpty();
    }

    @Override
    public List<Object> getData() {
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
        return "GenreSelection("
                + "selectionId=" + this.selectionId + ", "
                + "type=" + this.type + ", "
                + "hasMore=" + this.hasMore + ", "
                + "showTitle=" + this.showTitle + ", "
                + "title=" + this.title + ", "
                + "comment=" + this.comment + ", "
                + "coverUrl=" + this.coverUrl + ", "
                + "data=" + this.data
                + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GenreSelection)) {
            return false;
        }

        GenreSelection that = (GenreSelection) o;

        if (!Intrinsics.areEqual(selectionId, that.selectionId)) return false;
        if (type != that.type) return false;
        if (hasMore != that.hasMore) return false;
        if (showTitle != that.showTitle) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(comment, that.comment)) return false;
        if (!Intrinsics.areEqual(coverUrl, that.coverUrl)) return false;
        if (!Intrinsics.areEqual(data, that.data)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null selectionId. Both booleans enter the chain as 1 or 0, so they are
        // not interchangeable: with r as the value after combineHash, hasMore true and showTitle
        // false give ((r+1)*31)*31 = 961r+961, while false and true give (r*31+1)*31 = 961r+31.
        int result = selectionId.hashCode() * 31;

        result = SelectionHashUtil.combineHash(type, result, 31);
        result = (result + (hasMore ? 1 : 0)) * 31;
        result = (result + (showTitle ? 1 : 0)) * 31;
        result = androidx.room.util.c_2.a(title, result, 31);
        result = (result + (comment != null ? comment.hashCode() : 0)) * 31;
        result = (result + (coverUrl != null ? coverUrl.hashCode() : 0)) * 31;
        result = result + (data != null ? data.hashCode() : 0);

        return result;
    }

}
