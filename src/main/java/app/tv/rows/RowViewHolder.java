/*
 * Base holder for a row that hosts an inner horizontal list. bind attaches the row item's adapter
 * to that list, sets focusability from the adapter and reinstalls a spacing decoration; unbind
 * clears the item and the adapter. Subclasses supply the list through getRow. When getRow returns
 * null, bind only stores the item.
 */
package app.tv.rows;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.presentation.adapter.FilterableListAdapter;
import app.presentation.adapter.Selectable;
import app.animation.SpacingItemDecoration;
import app.android.res.ResourceUtilsKt;

import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow;

public abstract class RowViewHolder<R extends RowItem> extends RecyclerView.ViewHolder {

    public final boolean swapAdapter;

    @Nullable
    public R item;

    @Nullable
    public RecyclerView.ItemDecoration decoration;

    public RowViewHolder(View itemView, boolean swapAdapter) {
        super(itemView);

        this.swapAdapter = swapAdapter;
    }

    @CallSuper
    public void bind(R item, int position) {
        this.item = item;

        HdHorizontalRow grid = getRow();
        if (grid != null) {
            FilterableListAdapter<?, ?> adapter = item.getRowAdapter();

            Selectable selectable = adapter instanceof Selectable ? (Selectable) adapter : null;
            // An adapter that does not implement Selectable leaves the row focusable; one that
            // does decides through isSelectable.
            boolean focusable = selectable == null || selectable.isSelectable();
            grid.setFocusable(focusable);
            grid.setFocusableInTouchMode(focusable);

            // With swapAdapter and false, the existing child views are not removed and recycled
            // first, unlike setAdapter.
            if (swapAdapter) {
                grid.swapAdapter(item.getRowAdapter(), false);
            } else {
                grid.setAdapter(item.getRowAdapter());
            }

            // The previous decoration is removed before a new one is added, so rebinding does not
            // stack spacing.
            if (decoration != null) {
                grid.removeItemDecoration(decoration);
            }

            // Item spacing reduced by the snippet frame padding on both sides.
            int padding = ResourceUtilsKt.getDimensionPixelSize(grid.getContext(), ru.syreno.zeasn.tv.R.dimen.hd_snippet_frame_padding);
            // For example, 24 px item spacing and 4 px frame padding give 24 - 8 = 16 px.
            int spacing = ResourceUtilsKt.getDimensionPixelSize(grid.getContext(), ru.syreno.zeasn.tv.R.dimen.hd_content_grid_item_spacing) - padding * 2;
            decoration = new SpacingItemDecoration(0, spacing, 1);
            grid.addItemDecoration(decoration);
        }
    }

    @CallSuper
    public void unbind() {
        item = null;
        RecyclerView grid = getRow();
        if (grid != null) {
            grid.setAdapter(null);
            if (decoration != null) {
                grid.removeItemDecoration(decoration);
            }
        }
    }

    public void onAttached() {
    }

    public abstract HdHorizontalRow getRow();
}
