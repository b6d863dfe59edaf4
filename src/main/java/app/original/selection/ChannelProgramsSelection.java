/*
 * Models a selection whose list holds ChannelProgramItem entries, kept alongside an id, a type, a
 * title flag, a title, a comment, a cover URL, paging metadata and availability. Within the class
 * only setData changes a field after construction. copy$default builds a new instance by taking,
 * for each bit of a mask, either the original's field or the passed value. Item count, more-pages
 * and loaded checks are all delegated to OriginalSelectionInfo.SelectionDefaults with this
 * instance. equals, hashCode and toString walk the nine fields in declaration order.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.selections.SelectionType;

public final class ChannelProgramsSelection implements OriginalSelectionInfo, HasAvailability {
    @SerializedName("selectionId")
    private final String selectionId;

    @SerializedName("type")
    private final SelectionType type;

    @SerializedName("showTitle")
    private final boolean showTitle;

    @SerializedName("title")
    private final String title;

    @SerializedName("comment")
    private final String comment;

    @SerializedName("coverUrl")
    private String coverUrl;

    @SerializedName("data")
    private List<ChannelProgramItem> data;

    @SerializedName("pagingMeta")
    private final PagingMeta pagingMeta;

    @SerializedName("availability")
    private final Availability availability;

    /**
     * Stores the arguments without null checks. A null selectionId or type is accepted here and
     * only throws later, when hashCode dereferences it.
     */
    public ChannelProgramsSelection(String selectionId, SelectionType type, boolean showTitle, String title, String comment, String coverUrl, List<ChannelProgramItem> list, PagingMeta pagingMeta, Availability availability) {
        this.selectionId = selectionId;
        this.type = type;
        this.showTitle = showTitle;
        this.title = title;
        this.comment = comment;
        this.coverUrl = coverUrl;
        this.data = list;
        this.pagingMeta = pagingMeta;
        this.availability = availability;
    }

    // Fields whose bit is set in mask are copied from the original; otherwise they take the passed values.
    public static ChannelProgramsSelection copy$default(ChannelProgramsSelection original, String selectionId, SelectionType type, boolean showTitle, String title, String comment, String coverUrl, List data, PagingMeta pagingMeta, Availability availability, int mask) {
        // Example: mask 65 (1 + 64) takes selectionId and data from original and every other field
        // from the arguments. Mask 0 uses only the arguments, and mask 511 reproduces every field
        // of original.
        String newSelectionId = (mask & 1) != 0 ? original.selectionId : selectionId;
        SelectionType newType = (mask & 2) != 0 ? original.type : type;
        boolean newShowTitle = (mask & 4) != 0 ? original.showTitle : showTitle;
        String newTitle = (mask & 8) != 0 ? original.title : title;
        String newComment = (mask & 16) != 0 ? original.comment : comment;
        String newCoverUrl = (mask & 32) != 0 ? original.coverUrl : coverUrl;
        List newData = (mask & 64) != 0 ? original.data : data;
        PagingMeta newPagingMeta = (mask & 128) != 0 ? original.pagingMeta : pagingMeta;
        Availability newAvailability = (mask & 256) != 0 ? original.availability : availability;
        // These checks run on the merged values, so a null argument passes when its bit is set and
        // the original's value is non-null. The remaining object fields may stay null.
        Intrinsics.checkNotNullParameter(newSelectionId, "selectionId");
        Intrinsics.checkNotNullParameter(newType, "type");
        return new ChannelProgramsSelection(newSelectionId, newType, newShowTitle, newTitle, newComment, newCoverUrl, newData, newPagingMeta, newAvailability);
    }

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
    public List<ChannelProgramItem> getItems() {
        return OriginalSelectionInfo.SelectionDefaults.getItems(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelProgramsSelection)) {
            return false;
        }
        ChannelProgramsSelection channelProgramsSelection = (ChannelProgramsSelection) obj;
        // type is compared with ==, so only the identical SelectionType object matches. The other
        // object fields use Intrinsics.areEqual, where two nulls match.
        return Intrinsics.areEqual(this.selectionId, channelProgramsSelection.selectionId) && this.type == channelProgramsSelection.type && this.showTitle == channelProgramsSelection.showTitle && Intrinsics.areEqual(this.title, channelProgramsSelection.title) && Intrinsics.areEqual(this.comment, channelProgramsSelection.comment) && Intrinsics.areEqual(this.coverUrl, channelProgramsSelection.coverUrl) && Intrinsics.areEqual(this.data, channelProgramsSelection.data) && Intrinsics.areEqual(this.pagingMeta, channelProgramsSelection.pagingMeta) && Intrinsics.areEqual(this.availability, channelProgramsSelection.availability);
    }

    @Override
    public Availability getAvailability() {
        return this.availability;
    }

    @Override
    public void setData(List data) {
        // The parameter is a raw List, so element types are not checked at assignment. Because
        // data takes part in equals and hashCode, replacing it changes the hash, which matters for
        // an instance already held as a hash-based key.
        this.data = data;
    }

    @Override
    public List<ChannelProgramItem> getData() {
        // Returns the field itself, typed as a list of ChannelProgramItem. No copy is made here.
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
        // Uses the usual 31-multiplier chain over the fields in equals order, with null fields
        // adding 0. Example with selectionId hash 1, type hash 2 and showTitle true: 1 × 31 = 31,
        // combineHash gives (2 + 31) × 31 = 1023, and then (1023 + 1) × 31 = 31744. int arithmetic
        // wraps silently on overflow.
        int hashCode = this.selectionId.hashCode() * 31;
        int typeHash = SelectionHashUtil.combineHash(this.type, hashCode, 31);
        int showTitleHash = (typeHash + (this.showTitle ? 1 : 0)) * 31;
        String title = this.title;
        int titleHash = (showTitleHash + (title == null ? 0 : title.hashCode())) * 31;
        String comment = this.comment;
        int commentHash = (titleHash + (comment == null ? 0 : comment.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        int coverUrlHash = (commentHash + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        List<ChannelProgramItem> data = this.data;
        int dataHash = (coverUrlHash + (data == null ? 0 : data.hashCode())) * 31;
        PagingMeta pagingMeta = this.pagingMeta;
        int pagingMetaHash = (dataHash + (pagingMeta == null ? 0 : pagingMeta.hashCode())) * 31;
        Availability availability = this.availability;
        // The last field is added without a trailing multiply by 31.
        return pagingMetaHash + (availability != null ? availability.hashCode() : 0);
    }

    @Override
    public boolean isFullyLoaded() {
        // The answer comes from SelectionDefaults.hasData rather than from any field of this
        // class.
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
        List<ChannelProgramItem> data = this.data;
        PagingMeta pagingMeta = this.pagingMeta;
        Availability availability = this.availability;
        StringBuilder builder = new StringBuilder();
        // Labels follow the field declaration order used by equals and hashCode.
        builder.append("ChannelProgramsSelection(selectionId=");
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
