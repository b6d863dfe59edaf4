/*
 * Represents a selection shown as one item that also names a target window, parsed from JSON by
 * Gson. It mirrors SelectionAsItem field for field and adds targetWindowId, which takes part in
 * equals, hashCode and toString. getItemId yields the selectionId key, and the horizontal poster
 * is always null.
 */
package app.original.selection;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.selections.SelectionType;

import watchoption.Charts;

public final class SelectionWindowAsItem implements SelectionItem {

    @SerializedName("id")
    private String id;
    @SerializedName("selectionId")
    private String selectionId;
    /**
     * May be null. equals compares it null-safely, and hashCode then counts it as 0.
     */
    @SerializedName("targetWindowId")
    private String targetWindowId;
    @SerializedName("type")
    private SelectionType type;
    @SerializedName("title")
    private String title;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("charts")
    private Charts charts;



    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns selectionId, kept apart from id, which identifies the item itself.
     */
    @Override
    public String getItemId() {
        return selectionId;
    }

    /**
     * The one getter for targetWindowId; it returns null when the key is absent from the JSON.
     */
    public final String getTargetWindowId() {
        return targetWindowId;
    }

    @Override
    public SelectionType getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getAvailability() {
        return imageUrl;
    }

    @Override
    public Charts getCharts() {
        return charts;
    }

    /**
     * Returns false for null or any other class, SelectionAsItem included, even when the shared
     * fields match, because the instanceof test names this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectionWindowAsItem)) return false;

        SelectionWindowAsItem that = (SelectionWindowAsItem) o;

        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(selectionId, that.selectionId)) return false;
        if (!Intrinsics.areEqual(targetWindowId, that.targetWindowId)) return false;
        if (type != that.type) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(imageUrl, that.imageUrl)) return false;
        if (!Intrinsics.areEqual(charts, that.charts)) return false;

        return true;
    }

    /**
     * id, selectionId and type are dereferenced directly and must be non-null
     * before hashing.
     * targetWindowId, title, imageUrl and charts count as 0 when null.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + selectionId.hashCode();
        result = 31 * result + (targetWindowId == null ? 0 : targetWindowId.hashCode());
        result = 31 * result + type.hashCode();
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = 31 * result + (charts == null ? 0 : charts.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SelectionWindowAsItem(id=" + id +
                ", selectionId=" + selectionId +
                ", targetWindowId=" + targetWindowId +
                ", type=" + type +
                ", title=" + title +
                ", imageUrl=" + imageUrl +
                ", charts=" + charts
                + ")";
    }

    /**
     * Always null for this item type, so callers must handle a missing horizontal poster.
     */
    @Override
    public String getHorizontalPosterUrl() {
        return null;
    }

}
