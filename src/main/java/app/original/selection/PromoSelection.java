/*
 * Carries one promo selection parsed from JSON by Gson: its id, type, title, cover, the list of
 * PromoItem entries, paging metadata and an availability object. Item count, item list,
 * isAvailable and isFullyLoaded are not computed here; each passes this object to
 * OriginalSelectionInfo.SelectionDefaults. setData is the one mutator and replaces the item list
 * wholesale. equals is null-safe field by field, while hashCode needs selectionId and type to be
 * set.
 */
package app.original.selection;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.selections.PagingMeta;
import ru.syreno.data.model.selections.SelectionType;

public final class PromoSelection implements OriginalSelectionInfo, HasAvailability {

    @SerializedName("selectionId")
    private String selectionId;
    @SerializedName("type")
    private SelectionType type;
    /**
     * Primitive, so an absent key leaves false.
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
     * Replaced by setData. equals and hashCode compare it element by element, so appending a page
     * changes both.
     */
    @SerializedName("data")
    private List<PromoItem> data;
    @SerializedName("pagingMeta")
    private PagingMeta pagingMeta;
    @SerializedName("availability")
    private Availability availability;


    /**
     * Delegates to SelectionDefaults.getSize with this object, so the result depends on the data
     * list held at the time of the call.
     */
    @Override
    public int getItemCount() {
        return OriginalSelectionInfo.SelectionDefaults.getSize(this);
    }

    public boolean isAvailable() {
        return OriginalSelectionInfo.SelectionDefaults.hasData(this);
    }

    @Override
    public List<PromoItem> getItems() {
        return OriginalSelectionInfo.SelectionDefaults.getItems(this);
    }

    @Override
    public String getSelectionId() {
        return selectionId;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public Availability getAvailability() {
        return availability;
    }

    @Override
    public List<PromoItem> getData() {
        return data;
    }

    /**
     * Callers must pass PromoItem elements. The raw List parameter skips the compile-time element
     * check, so a wrong element only shows up as ClassCastException when getData's result is read
     * as PromoItem. The list is stored as passed, without a copy.
     */
    @Override
    public void setData(List data) {
        this.data = data;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public SelectionType getType() {
        return type;
    }

    @Override
    public PagingMeta getPagingMeta() {
        return pagingMeta;
    }

    /**
     * Uses SelectionDefaults.hasData, the same call isAvailable makes, rather than reading the
     * availability field.
     */
    @Override
    public boolean isFullyLoaded() {
        return OriginalSelectionInfo.SelectionDefaults.hasData(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PromoSelection)) return false;

        PromoSelection promoSelection = (PromoSelection) o;

        if (!Intrinsics.areEqual(selectionId, promoSelection.selectionId)) return false;
        if (type != promoSelection.type) return false;
        if (showTitle != promoSelection.showTitle) return false;
        if (!Intrinsics.areEqual(title, promoSelection.title)) return false;
        if (!Intrinsics.areEqual(comment, promoSelection.comment)) return false;
        if (!Intrinsics.areEqual(coverUrl, promoSelection.coverUrl)) return false;
        if (!Intrinsics.areEqual(data, promoSelection.data)) return false;
        if (!Intrinsics.areEqual(pagingMeta, promoSelection.pagingMeta)) return false;
        if (!Intrinsics.areEqual(availability, promoSelection.availability)) return false;

        return true;
    }

    /**
     * selectionId and type are dereferenced without a null check, so both must be set before
     * hashing, for example before the selection goes into a HashSet. The remaining fields count as
     * 0 when null.
     */
    @Override
    public int hashCode() {
        int result = selectionId.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + ((showTitle) ? 1 : 0);
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (comment == null ? 0 : comment.hashCode());
        result = 31 * result + (coverUrl == null ? 0 : coverUrl.hashCode());
        result = 31 * result + (data == null ? 0 : data.hashCode());
        result = 31 * result + (pagingMeta == null ? 0 : pagingMeta.hashCode());
        result = 31 * result + (availability == null ? 0 : availability.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PromoSelection(selectionId=" + selectionId +
                ", type=" + type +
                ", showTitle=" + showTitle +
                ", title=" + title +
                ", comment=" + comment +
                ", coverUrl=" + coverUrl +
                ", data=" + data +
                ", pagingMeta=" + pagingMeta +
                ", availability=" + availability +
                ")";
    }

}
