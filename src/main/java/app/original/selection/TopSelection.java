/*
 * Holds a selection of TopItem entries plus an id, a type, a title flag, a title, a comment, a
 * cover URL, paging metadata and availability. The class has no constructor and null-checks no
 * field. Apart from setData, nothing in the class assigns a field, and the SerializedName keys
 * give the JSON names for the fields. Count, more-pages and loaded checks go to
 * OriginalSelectionInfo.SelectionDefaults, while equals, hashCode and toString span all nine
 * fields.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.selections.SelectionType;

public final class TopSelection implements OriginalSelectionInfo, HasAvailability {
    /**
     * Must be non-null before hashCode runs, because hashCode calls selectionId.hashCode()
     * directly. type has the same need through SelectionHashUtil.combineHash.
     */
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
     * This is the only field the class reassigns, through setData.
     */
    @SerializedName("data")
    private List<TopItem> data;

    @SerializedName("pagingMeta")
    private PagingMeta pagingMeta;

    @SerializedName("availability")
    private Availability availability;

    @Override
    public String getCoverUrl() {
        return this.coverUrl;
    }

    @Override
    public String getSelectionId() {
        return this.selectionId;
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
    public List<TopItem> getItems() {
        return OriginalSelectionInfo.SelectionDefaults.getItems(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopSelection)) {
            return false;
        }
        TopSelection topSelection = (TopSelection) obj;
        // type is matched by identity with ==. Every other object field uses Intrinsics.areEqual,
        // where two nulls are equal.
        return Intrinsics.areEqual(this.selectionId, topSelection.selectionId) && this.type == topSelection.type && this.showTitle == topSelection.showTitle && Intrinsics.areEqual(this.title, topSelection.title) && Intrinsics.areEqual(this.comment, topSelection.comment) && Intrinsics.areEqual(this.coverUrl, topSelection.coverUrl) && Intrinsics.areEqual(this.data, topSelection.data) && Intrinsics.areEqual(this.pagingMeta, topSelection.pagingMeta) && Intrinsics.areEqual(this.availability, topSelection.availability);
    }

    @Override
    public Availability getAvailability() {
        return this.availability;
    }

    @Override
    public void setData(List data) {
        // The raw List parameter skips element type checks. Since data feeds equals and hashCode,
        // swapping it changes the hash of an instance already used as a key.
        this.data = data;
    }

    @Override
    public List<TopItem> getData() {
        // Returns the field itself, with no copy made here.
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

    @Override
    public int hashCode() {
        // Example start: selectionId hash 3 gives 3 × 31 = 93, then type hash 7 gives (7 + 93) ×
        // 31 = 3100. showTitle false adds 0 before the next × 31, and null fields also add 0.
        int hashCode = this.selectionId.hashCode() * 31;
        int typeHash = SelectionHashUtil.combineHash(this.type, hashCode, 31);
        int showTitleHash = (typeHash + (this.showTitle ? 1 : 0)) * 31;
        String title = this.title;
        int titleHash = (showTitleHash + (title == null ? 0 : title.hashCode())) * 31;
        String comment = this.comment;
        int commentHash = (titleHash + (comment == null ? 0 : comment.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        int coverUrlHash = (commentHash + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        List<TopItem> data = this.data;
        int dataHash = (coverUrlHash + (data == null ? 0 : data.hashCode())) * 31;
        PagingMeta pagingMeta = this.pagingMeta;
        int pagingMetaHash = (dataHash + (pagingMeta == null ? 0 : pagingMeta.hashCode())) * 31;
        Availability availability = this.availability;
        // The chain ends without a multiply, because the final field needs none.
        return pagingMetaHash + (availability != null ? availability.hashCode() : 0);
    }

    @Override
    public boolean isFullyLoaded() {
        // Delegates to SelectionDefaults.hasData with this instance.
        return OriginalSelectionInfo.SelectionDefaults.hasData(this);
    }

    @Override
    public String toString() {
        String selectionId = this.selectionId;
        SelectionType type = this.type;
        boolean showTitle = this.showTitle;
        String title = this.title;
        String comment = this.comment;
        String coverUrl = this.coverUrl;
        List<TopItem> data = this.data;
        PagingMeta pagingMeta = this.pagingMeta;
        Availability availability = this.availability;
        StringBuilder builder = new StringBuilder();
        // Labels follow declaration order, as in equals and hashCode.
        builder.append("TopSelection(selectionId=");
        builder.append(selectionId);
        builder.append(", type=");
        builder.append(type);
        builder.append(", showTitle=");
        builder.append(showTitle);
        builder.append(", title=");
        builder.append(title);
        builder.append(", comment=");
        androidx.room.a_2.a(builder, comment, ", coverUrl=", coverUrl, ", data=");
        builder.append(data);
        builder.append(", pagingMeta=");
        builder.append(pagingMeta);
        builder.append(", availability=");
        builder.append(availability);
        builder.append(")");
        return builder.toString();
    }
}
