/*
 * Deferred scroll of a vertical grid to a position. It is skipped when the grid has left the
 * window or its selected item has changed since the task was created.
 */
package app.tv.rows;

import android.view.View;

import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid;
import ru.syreno.tv.utils.RecyclerViewUtilsKt;

public final class ScrollToSelectedRunnable implements Runnable {
    public final HdVerticalGrid grid;
    public final View selected;
    public final boolean smooth;
    public final int position;
    public final int offset;

    @Override
    public final void run() {
        HdVerticalGrid grid = this.grid;
        View selected = this.selected;
        boolean smooth = this.smooth;
        int position = this.position;
        int offset = this.offset;
        if (grid.isAttachedToWindow() && selected.equals(grid.getSelectedItem())) {
            // In the smooth case the jump to position is wrapped by startNestedScrollBetween and
            // stopNestedScroll with type 1, the non-touch nested-scroll type.
            if (smooth) {
                RecyclerViewUtilsKt.startNestedScrollBetween(grid, position, offset);
                grid.scrollToPosition(position);
                grid.stopNestedScroll(1);
            } else {
                grid.smoothScrollToPosition(position);
            }

        }

    }

    public ScrollToSelectedRunnable(HdVerticalGrid grid, View selected, boolean smooth, int position, int offset) {
        this.grid = grid;
        this.selected = selected;
        this.smooth = smooth;
        this.position = position;
        this.offset = offset;
    }


}
