/*
 * Smooth scroller to a fixed adapter position that wraps its run in a nested scroll on the
 * RecyclerView. onStart begins the nested scroll using the target position and offset, and onStop
 * ends it and drops the RecyclerView reference.
 */
package scroll;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import ru.syreno.tv.utils.RecyclerViewUtilsKt;

public class PositionSmoothScroller extends LinearSmoothScroller {
    public final int offset;
    public RecyclerView recyclerView;
    public final int targetPosition;

    public PositionSmoothScroller(RecyclerView recyclerView, int targetPosition, int offset) {
        super(recyclerView.getContext());
        this.targetPosition = targetPosition;
        this.offset = offset;
        this.recyclerView = recyclerView;
        setTargetPosition(targetPosition);
    }

    @Override
    @CallSuper
    public void onStart() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerViewUtilsKt.startNestedScrollBetween(recyclerView, this.targetPosition, this.offset);
        }
    }

    @Override
    @CallSuper
    public void onStop() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.stopNestedScroll(1);
        }
        // Clearing the reference makes later onStart and onStop calls skip the nested scroll, so
        // after stopping the instance no longer touches the view.
        this.recyclerView = null;
        super.onStop();
    }
}
