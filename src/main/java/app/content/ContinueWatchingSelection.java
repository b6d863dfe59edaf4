/*
 * Wraps the list of unseen films for a continue-watching row as a Selection that is held whole in
 * memory. It never reports more to load and has no title or cover. Its id is fixed at construction
 * from the list's hash, while equals and hashCode follow the current list.
 */
package app.content;

import java.util.List;

import app.model2.UnseenFilm;
import app.original.selection.Selection;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.selections.SelectionType;

/**
 * Подборка «Продолжить смотреть»
 */
public final class ContinueWatchingSelection implements Selection {

    public List<UnseenFilm> data;

    public final String cacheKey;
    public final SelectionType type;

    public ContinueWatchingSelection(List<UnseenFilm> data) {
        this.data = data;
        // Computed once from hashCode, which is the list's hash or 0 for a null list, so a null
        // list gives the id "0". setData does not update this value, so the id keeps the value
        // from construction.
        cacheKey = String.valueOf(hashCode());
        type = SelectionType.CONTINUE_WATCHING;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean hasMore() {
        // The list is held whole; nothing is left to load.
        return false;
    }

    @Override
    public List<UnseenFilm> getItems() {
        return Selection.SelectionUtil.getDataOrEmpty(this);
    }

    @Override
    public String getSelectionId() {
        return this.cacheKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueWatchingSelection)) {
            return false;
        }
        ContinueWatchingSelection other = (ContinueWatchingSelection) obj;
        return Intrinsics.areEqual(data, other.data);
    }

    @Override
    public List<UnseenFilm> getData() {
        return data;
    }

    @Override
    public SelectionType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Depends on the mutable list, so the hash changes after setData or after changes to the
        // list itself.
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public String toString() {
        return "ContinueWatchingSelection(data=" + data + ")";
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getCoverUrl() {
        return null;
    }

    @Override
    public boolean isFullyLoaded() {
        return Selection.SelectionUtil.isAvailable(this);
    }

    @Override
    public void setData(List data) {
        this.data = data;
    }

    public boolean isSearchable() {
        return false;
    }

}
