/*
 * Immutable value type for one row of selections: the adapter holding its items plus the
 * selection's id, type and optional title. equals, hashCode and toString cover all four fields, so
 * rows built from the same adapter and selection data compare equal. The item queries from the row
 * interfaces delegate to static helpers in ItemDefaults and SelectionRowKt, and isSelectable uses
 * SelectionRowDefaultsKt, which returns false.
 */
package app.selectionrow;

import app.presentation.adapter.FilterableListAdapter;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.selections.SelectionType;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;
import app.original.selection.SelectionHashUtil;

public final class HdFavoriteSelectionRow implements SelectionRow {

    /**
     * The constructor does not null-check it, but hashCode calls its hashCode, so callers must
     * supply a non-null adapter.
     */
    public final FilterableListAdapter<?, ?> itemsAdapter;

    public final String selectionId;

    public final SelectionType selectionType;

    public final String selectionTitle;

    /**
     * checkNotNullParameter throws when selectionId or selectionType is null; selectionTitle may
     * be null, and equals and hashCode allow for that.
     */
    public HdFavoriteSelectionRow(FilterableListAdapter<?, ?> itemsAdapter, String selectionId,
                                  SelectionType selectionType, String selectionTitle) {
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        Intrinsics.checkNotNullParameter(selectionType, "selectionType");
        this.itemsAdapter = itemsAdapter;
        this.selectionId = selectionId;
        this.selectionType = selectionType;
        this.selectionTitle = selectionTitle;
    }

    @Override
    public FilterableListAdapter<?, ?> getRowAdapter() {
        return itemsAdapter;
    }

    @Override
    public SelectionType selectionType() {
        return selectionType;
    }


    @Override
    public String selectionId() {
        return selectionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for the other row classes, even ones holding identical
        // fields.
        if (!(obj instanceof HdFavoriteSelectionRow)) {
            return false;
        }

        HdFavoriteSelectionRow other = (HdFavoriteSelectionRow) obj;

        if (!Intrinsics.areEqual(itemsAdapter, other.itemsAdapter)) return false;
        if (!Intrinsics.areEqual(selectionId, other.selectionId)) return false;
        // selectionType is compared by reference, unlike the other fields, which use areEqual.
        if (selectionType != other.selectionType) return false;
        if (!Intrinsics.areEqual(selectionTitle, other.selectionTitle)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Starts from the adapter's hash and folds in id, type and title in the same order equals
        // checks them, passing 31 as the multiplier to each helper.
        result = itemsAdapter.hashCode() * 31;
        result = androidx.room.util.c_2.a(selectionId, result, 31);
        result = SelectionHashUtil.combineHash(selectionType, result, 31);
        // A null title adds 0, which matches areEqual treating two null titles as equal.
        result = result + (selectionTitle == null ? 0 : selectionTitle.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HdFavoriteSelectionRow(itemsAdapter=" + itemsAdapter + ", selectionId=" +
                selectionId + ", selectionType=" + selectionType + ", selectionTitle=" +
                selectionTitle + ")";
    }

    @Override
    public String selectionTitle() {
        return selectionTitle;
    }

    @Override
    public boolean isSelectable() {
        // Always false, because the shared default ignores the row passed to it.
        return SelectionRowDefaultsKt.access$isSelectable(this);
    }

    @Override
    public boolean isFinished() {
        return ItemDefaults.isAvailable(this);
    }

    @Override
    public Integer getSeasonNumber() {
        return ItemDefaults.getNextEpisodeNumber(this);
    }

    @Override
    public Integer getEpisodeNumber() {
        return ItemDefaults.getSeasonNumber(this);
    }

    @Override
    public String getSubtitle() {
        // The subtitle is the row's own selectionTitle, read back through SelectionRowKt.
        return SelectionRowKt.getSelectionTitle(this);
    }

    @Override
    public Integer getEpisodesCount() {
        return ItemDefaults.getEpisodeNumber(this);
    }

    @Override
    public boolean isSeries() {
        return ItemDefaults.isNew(this);
    }

    @Override
    public Integer getProgress() {
        return ItemDefaults.getProgressPosition(this);
    }
}
