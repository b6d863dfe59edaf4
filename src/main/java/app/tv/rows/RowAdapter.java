/*
 * Outer adapter for a list of rows, each row hosting its own horizontal list. A presenter resolver
 * picks a view type per item and builds the holder for it, and an optional shared pool is plugged
 * into each inner list. An inner list's layout state is saved into savedStates when its row leaves
 * the window. It is restored once when a row at the same adapter position attaches again, and
 * recycling unbinds the holder.
 */
package app.tv.rows;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presentation.adapter.FilterableListAdapter;

import ru.syreno.tv.hd.presentation.base.presenter.ItemResolver;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow;

public abstract class RowAdapter<R extends RowItem> extends FilterableListAdapter<R, RowViewHolder<R>> {

    @NonNull
    public final ItemResolver<? extends SnippetPresenter<R>> presenterSelector;

    @Nullable
    public final RecyclerView.RecycledViewPool recycledPool;

    /**
     * Inner layout-manager states keyed by adapter position. An entry is removed as soon as it is
     * restored, so each saved state is applied at most once.
     */
    @NonNull
    public final SparseArray<Parcelable> savedStates = new SparseArray<>(0);

    public RowAdapter(@NonNull ItemResolver<? extends SnippetPresenter<R>> presenterSelector, @Nullable RecyclerView.RecycledViewPool recycledPool) {
        super();

        this.presenterSelector = presenterSelector;
        this.recycledPool = recycledPool;
    }


    @Override
    public int getViewType(@NonNull R item, int position) {
        return itemViewType(item, position);
    }

    public int itemViewType(@NonNull R item, int position) {
        return presenterSelector.findItem(item, position).getViewType();
    }

    @NonNull
    @Override
    public RowViewHolder<R> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowViewHolder<R> holder = presenterSelector.getItemAt(viewType).createViewHolder(parent, viewType, recycledPool != null);

        // With a shared pool, inner lists take child views from it. setRecycleChildrenOnDetach
        // makes the layout manager hand its children back to that pool when the inner list is
        // detached from the window, so other rows can reuse them.
        if (recycledPool != null) {
            RecyclerView grid = holder.getRow();
            if (grid != null) {
                grid.setRecycledViewPool(recycledPool);
            }
            LinearLayoutManager layoutManager = (holder.getRow() != null) ? holder.getRow().getLayoutManager() : null;
            if (layoutManager != null) {
                layoutManager.setRecycleChildrenOnDetach(true);
            }
        }
        return holder;
    }

    @Override
    public void bindItem(@NonNull RowViewHolder<R> vh, @NonNull R item, int position) {
        //noinspection unchecked
        ((RowViewHolder<R>) vh).bind(item, position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RowViewHolder<R> holder) {
        super.onViewAttachedToWindow(holder);

        Parcelable state = null;
        // The lookup is by adapter position. A state saved at detach time is consumed here and
        // removed, so a later attach starts fresh unless the row was detached again in between.
        int index = savedStates.indexOfKey(holder.getAdapterPosition());
        if (index >= 0) {
            state = savedStates.valueAt(index);
            savedStates.removeAt(index);
        }
        if (state != null) {
            final HdHorizontalRow grid = holder.getRow();
            if (grid != null) {
                LinearLayoutManager layoutManager = grid.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(state);
                }
            }
        }

        // onAttached runs after any restore, so subclasses see the restored layout state.
        holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RowViewHolder<R> holder) {
        super.onViewDetachedFromWindow(holder);

        HdHorizontalRow grid = holder.getRow();
        if (grid != null) {
            LinearLayoutManager layoutManager = grid.getLayoutManager();
            if (layoutManager != null) {
                Parcelable state = layoutManager.onSaveInstanceState();
                // Only non-null states are stored, and a newer state for the same position
                // overwrites the older entry.
                if (state != null) {
                    savedStates.put(holder.getAdapterPosition(), state);
                }
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RowViewHolder<R> holder) {
        super.onViewRecycled(holder);

        holder.unbind();
    }
}
