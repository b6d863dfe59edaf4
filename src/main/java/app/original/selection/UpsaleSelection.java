/*
 * Holds a selection of SimpleContentItem entries plus the nine fields shared with the other
 * selection classes here, and a subscriptionPurchaseTag read under the JSON key
 * upsaleSubscription. The class has no constructor, and setData is the only method here that
 * assigns a field. equals, hashCode and toString treat the tag as a tenth field. Count, more-pages
 * and loaded checks are delegated to OriginalSelectionInfo.SelectionDefaults.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.selections.SelectionType;

public final class UpsaleSelection implements OriginalSelectionInfo, HasAvailability {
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
    private List<SimpleContentItem> data;

    @SerializedName("pagingMeta")
    private PagingMeta pagingMeta;

    @SerializedName("availability")
    private Availability availability;

    /**
     * Gson matches this field by the key upsaleSubscription, not by the field name.
     */
    @SerializedName("upsaleSubscription")
    private String subscriptionPurchaseTag;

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
    public List<SimpleContentItem> getItems() {
        return OriginalSelectionInfo.SelectionDefaults.getItems(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpsaleSelection)) {
            return false;
        }
        UpsaleSelection upsaleSelection = (UpsaleSelection) obj;
        // This matches the other selections plus the tag. type is compared with ==, and the rest
        // with Intrinsics.areEqual, where two nulls match.
        return Intrinsics.areEqual(this.selectionId, upsaleSelection.selectionId) && this.type == upsaleSelection.type && this.showTitle == upsaleSelection.showTitle && Intrinsics.areEqual(this.title, upsaleSelection.title) && Intrinsics.areEqual(this.comment, upsaleSelection.comment) && Intrinsics.areEqual(this.coverUrl, upsaleSelection.coverUrl) && Intrinsics.areEqual(this.data, upsaleSelection.data) && Intrinsics.areEqual(this.pagingMeta, upsaleSelection.pagingMeta) && Intrinsics.areEqual(this.availability, upsaleSelection.availability) && Intrinsics.areEqual(this.subscriptionPurchaseTag, upsaleSelection.subscriptionPurchaseTag);
    }

    @Override
    public Availability getAvailability() {
        return this.availability;
    }

    @Override
    public void setData(List data) {
        // This is a raw List, so element types are unchecked here. Replacing data changes the
        // results of equals and hashCode.
        this.data = data;
    }

    @Override
    public List<SimpleContentItem> getData() {
        // Returns the stored list itself, since no copy is made here.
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
        // selectionId, type and subscriptionPurchaseTag are dereferenced directly, so all three
        // must be non-null. The other fields add 0 when null.
        int hashCode = this.selectionId.hashCode() * 31;
        int typeHash = SelectionHashUtil.combineHash(this.type, hashCode, 31);
        int showTitleHash = (typeHash + (this.showTitle ? 1 : 0)) * 31;
        String title = this.title;
        int titleHash = (showTitleHash + (title == null ? 0 : title.hashCode())) * 31;
        String comment = this.comment;
        int commentHash = (titleHash + (comment == null ? 0 : comment.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        int coverUrlHash = (commentHash + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        List<SimpleContentItem> data = this.data;
        int dataHash = (coverUrlHash + (data == null ? 0 : data.hashCode())) * 31;
        PagingMeta pagingMeta = this.pagingMeta;
        int pagingMetaHash = (dataHash + (pagingMeta == null ? 0 : pagingMeta.hashCode())) * 31;
        Availability availability = this.availability;
        // The tag is folded in last: the nine-field value is multiplied by 31 and the tag's hash
        // is added. For example, a nine-field value of 100 and a tag hash of 7 give 3107.
        return this.subscriptionPurchaseTag.hashCode() + ((pagingMetaHash + (availability != null ? availability.hashCode() : 0)) * 31);
    }

    /**
     * Neither interface declares this getter, so reading the tag needs an UpsaleSelection
     * reference.
     */
    public final String getSubscriptionPurchaseTag() {
        return this.subscriptionPurchaseTag;
    }

    @Override
    public boolean isFullyLoaded() {
        // The answer comes from SelectionDefaults.hasData with this instance.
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
        List<SimpleContentItem> data = this.data;
        PagingMeta pagingMeta = this.pagingMeta;
        Availability availability = this.availability;
        String subscriptionPurchaseTag = this.subscriptionPurchaseTag;
        StringBuilder builder = new StringBuilder();
        builder.append("UpsaleSelection(selectionId=");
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
        // The tag is printed last, after availability, matching its place in equals and hashCode.
        builder.append(", subscriptionPurchaseTag=");
        builder.append(subscriptionPurchaseTag);
        builder.append(")");
        return builder.toString();
    }
}
