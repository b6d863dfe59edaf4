/*
 * Carries a selection's id, type, title flag, title, comment, cover URL, paging metadata and
 * availability together with its SimpleContentItem list. Construction rejects only a null type.
 * After that, count, more-pages and loaded checks are delegated to
 * OriginalSelectionInfo.SelectionDefaults with this instance. equals and hashCode both include the
 * list, so the hash of an instance moves whenever setData swaps the list.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.selections.SelectionType;

/**
 * Selection of SimpleContentItem entries. The constructor stores every argument as given.
 * coverUrl and data are the only non-final fields, and data changes only
 * through setData.
 */
public final class FavoritesSelection implements OriginalSelectionInfo, HasAvailability {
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
    private List<SimpleContentItem> data;

    @SerializedName("pagingMeta")
    private final PagingMeta pagingMeta;

    @SerializedName("availability")
    private final Availability availability;

    // All arguments are kept as given.
    public FavoritesSelection(String selectionId, SelectionType type, boolean showTitle, String title, String comment, String coverUrl, List<SimpleContentItem> list, PagingMeta pagingMeta, Availability availability) {
        // Throws before any field is set when type is null. selectionId is not checked, and a null
        // one makes hashCode throw later because hashCode calls selectionId.hashCode() directly.
        Intrinsics.checkNotNullParameter(type, "type");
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
        // This is the same helper call the other selection classes here use, so all of them count
        // items one way.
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
        if (!(obj instanceof FavoritesSelection)) {
            return false;
        }
        // Below, type is compared with ==, while the other object fields go through
        // Intrinsics.areEqual, where two nulls match.
        FavoritesSelection favoritesSelection = (FavoritesSelection) obj;
        // Every field takes part in the comparison.
        return Intrinsics.areEqual(this.selectionId, favoritesSelection.selectionId) && this.type == favoritesSelection.type && this.showTitle == favoritesSelection.showTitle && Intrinsics.areEqual(this.title, favoritesSelection.title) && Intrinsics.areEqual(this.comment, favoritesSelection.comment) && Intrinsics.areEqual(this.coverUrl, favoritesSelection.coverUrl) && Intrinsics.areEqual(this.data, favoritesSelection.data) && Intrinsics.areEqual(this.pagingMeta, favoritesSelection.pagingMeta) && Intrinsics.areEqual(this.availability, favoritesSelection.availability);
    }

    @Override
    public Availability getAvailability() {
        return this.availability;
    }

    @Override
    public void setData(List data) {
        // Accepts a raw List, so a list of another element type is stored unchecked. Its elements
        // are only cast where they are read as SimpleContentItem.
        this.data = data;
    }

    @Override
    public List<SimpleContentItem> getData() {
        // Hands back the stored list itself, since no copy is made here.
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
        // Builds the 31-multiplier chain field by field, and selectionId and type must be non-null
        // here. A null field adds 0, so with title null the step is just showTitleHash × 31, for
        // example 31744 × 31 = 984064.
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
        // availability is added last, with no further multiply.
        return pagingMetaHash + (availability != null ? availability.hashCode() : 0);
    }

    @Override
    public boolean isFullyLoaded() {
        // The result comes from SelectionDefaults.hasData with this instance, not from a stored
        // flag.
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
        // Fields that are null print as null.
        StringBuilder builder = new StringBuilder();
        // Labels appear in declaration order, the same order that equals and hashCode use.
        builder.append("FavoritesSelection(selectionId=");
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
