/*
 * Runnable that finishes a scroll-and-snap request on the main thread: it looks up the view at the
 * target position and, once found, hands it to SelectedSnapHelper.snapToView. Until the view
 * exists it re-enters SelectedSnapHelper.scrollToPositionAndSnap with the attempt count raised by
 * one, which scrolls again and posts a fresh task.
 */
package ixverio.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import runtime.Checks;

/* Retries while the target view is not laid out yet, up to three times. */
public final class ScrollToPositionTask implements Runnable {
    public final RecyclerView.LayoutManager layoutManager;
    public final int position;
    public final SelectedSnapHelper snapHelper;
    public final RecyclerView recyclerView;
    public final boolean smoothScroll;
    public final int attempt;

    public ScrollToPositionTask(RecyclerView.LayoutManager layoutManager, int position2, SelectedSnapHelper snapHelper2, RecyclerView recyclerView2, boolean smoothScroll2, int attempt2) {
        this.layoutManager = layoutManager;
        this.position = position2;
        this.snapHelper = snapHelper2;
        this.recyclerView = recyclerView2;
        this.smoothScroll = smoothScroll2;
        this.attempt = attempt2;
    }

    @Override
    public final void run() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        int position2 = this.position;
        SelectedSnapHelper selectedSnapHelper = this.snapHelper;
        RecyclerView recyclerView2 = this.recyclerView;
        boolean z = this.smoothScroll;
        int i = this.attempt;
        Checks.checkNotNullParameter(manager, "$layoutManager");
        Checks.checkNotNullParameter(selectedSnapHelper, "this$0");
        Checks.checkNotNullParameter(recyclerView2, "$recyclerView");
        View findViewByPosition = manager.findViewByPosition(position2);
        if (findViewByPosition == null) {
            // A request begun at attempt 0 looks up the view at most four times, attempts 0 to 3;
            // if attempt 3 still finds nothing the request ends with no snap.
            if (i < 3) {
                SelectedSnapHelper.scrollToPositionAndSnap(recyclerView2, position2, selectedSnapHelper, manager, z, i + 1);
                return;
            }
            return;
        }
        selectedSnapHelper.snapToView(recyclerView2, findViewByPosition, z);
    }
}
