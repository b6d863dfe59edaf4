/*
 * Centers RecyclerView items along the x axis, extending LinearSnapHelper so a fling moves at most
 * one item from the item centered when scrolling began. A scroll listener records that starting
 * position and follows whichever view is attached. findTargetSnapPosition compares it with the
 * currently snapped position. snapToPosition brings an index into view and centers it, retrying
 * through main-thread ScrollToPositionTask posts while the view is not laid out yet.
 */
package ixverio.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import reflect.props.MutablePropertiesKt;

import kotlin.reflect.KProperty;

import runtime.Checks;

public final class SelectedSnapHelper extends LinearSnapHelper {
    public static final KProperty[] properties;
    /**
     * Main-thread handler that runs the retry tasks; snapToPosition clears it so only the latest
     * request keeps retrying.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isScrolling;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Checks.checkNotNullParameter(recyclerView, "recyclerView");
            boolean wasScrolling = SelectedSnapHelper.this.isScrolling;
            // State 0 is RecyclerView.SCROLL_STATE_IDLE; any other state counts as scrolling.
            boolean scrolling = newState != 0;
            SelectedSnapHelper.this.isScrolling = scrolling;
            // Only the idle-to-moving transition records the position, so switching between
            // dragging and settling keeps the value from the start of the gesture.
            if (!wasScrolling && scrolling) {
                SelectedSnapHelper.this.selectedPosition = SelectedSnapHelper.this.findSnappedPosition();
            }
        }
    };
    /**
     * -1 means unknown, which disables the one-item fling step in findTargetSnapPosition.
     */
    public int selectedPosition = -1;
    public final ReadWriteProperty recyclerViewProperty;

    static {
        properties = new KProperty[]{MutablePropertiesKt.mutableProperty1(SelectedSnapHelper.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)};
    }

    public SelectedSnapHelper() {
        // Keeps the scroll listener on the current view only: removed from the old one, added to
        // the new one, so assigning null detaches it.
        this.recyclerViewProperty = new ObservableProperty(null) {
            @Override
            public void afterChange(KProperty property, Object oldValue, Object newValue) {
                Checks.checkNotNullParameter(property, "property");
                RecyclerView newView = (RecyclerView) newValue;
                RecyclerView oldView = (RecyclerView) oldValue;
                if (oldView != null) {
                    oldView.removeOnScrollListener(SelectedSnapHelper.this.scrollListener);
                }
                if (newView != null) {
                    newView.addOnScrollListener(SelectedSnapHelper.this.scrollListener);
                }
            }
        };
    }

    public static final void scrollToPositionAndSnap(RecyclerView recyclerView, int position, SelectedSnapHelper selectedSnapHelper, RecyclerView.LayoutManager layoutManager, boolean smoothScroll, int attempt) {
        // The target view may only be laid out after the next layout pass, so the lookup is posted
        // to the handler instead of done here.
        recyclerView.scrollToPosition(position);
        selectedSnapHelper.handler.post(new ScrollToPositionTask(layoutManager, position, selectedSnapHelper, recyclerView, smoothScroll, attempt));
    }

    public final int findSnappedPosition() {
        RecyclerView.LayoutManager layoutManager;
        RecyclerView recyclerView = (RecyclerView) this.recyclerViewProperty.getValue(this, SelectedSnapHelper.properties[0]);
        if (recyclerView == null) {
            layoutManager = null;
        }
        else {
            layoutManager = recyclerView.getLayoutManager();
        }
        if (layoutManager == null) {
            return -1;
        }
        final View snapView = this.findSnapView(layoutManager);
        if (snapView == null) {
            return -1;
        }
        // findSnapView returns the child LinearSnapHelper judges closest to the center; the -1
        // returns above cover a missing view, layout manager or snap view.
        return layoutManager.getPosition(snapView);
    }

    @Override
    public void attachToRecyclerView(final RecyclerView recyclerView) {
        // Set before the base call so the listener moves with the view being attached, including a
        // null detach.
        this.recyclerViewProperty.setValue(this, SelectedSnapHelper.properties[0], recyclerView);
        super.attachToRecyclerView(recyclerView);
    }

    public final void snapToPosition(final int n, final boolean b) {
        if (n == -1) {
            return;
        }
        final RecyclerView recyclerView = (RecyclerView) this.recyclerViewProperty.getValue(this, SelectedSnapHelper.properties[0]);
        if (recyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Drops retry tasks posted for an earlier target so they cannot snap to a stale position
        // after this call.
        this.handler.removeCallbacksAndMessages(null);
        final View viewByPosition = layoutManager.findViewByPosition(n);
        if (viewByPosition == null) {
            scrollToPositionAndSnap(recyclerView, n, this, layoutManager, b, 0);
            return;
        }
        this.snapToView(recyclerView, viewByPosition, b);
    }

    public final void snapToView(final RecyclerView recyclerView, final View view, final boolean b) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        final int[] calculateDistanceToFinalSnap = this.calculateDistanceToFinalSnap(layoutManager, view);
        if (calculateDistanceToFinalSnap == null) {
            return;
        }
        final int n = calculateDistanceToFinalSnap[0];
        final int n2 = calculateDistanceToFinalSnap[1];
        // Only the horizontal distance is applied; zero means the view already sits in snap
        // position. The flag chooses animated smoothScrollBy over an immediate scrollBy.
        if (n != 0) {
            if (b) {
                recyclerView.smoothScrollBy(n, 0);
            }
            else {
                recyclerView.scrollBy(n, 0);
            }
        }
    }

    @Override
    public int findTargetSnapPosition(final RecyclerView.LayoutManager layoutManager, final int velocityX, final int velocityY) {
        Checks.checkNotNullParameter(layoutManager, "layoutManager");
        // -1 is RecyclerView.NO_POSITION, which leaves the fling unhandled by this helper.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        }
        final int snappedPosition = this.findSnappedPosition();
        // Only horizontal speed above 300 counts; with selectedPosition 4 and the snapped view
        // still 4, velocity 1200 targets 5, -900 targets 3, and 200 stays at 4.
        final boolean isFling = Math.abs(velocityX) > 300;
        final boolean isSamePosition = snappedPosition == this.selectedPosition && snappedPosition != -1;
        // A fast fling from the selected item moves one item in the fling direction
        return isFling && isSamePosition ? snappedPosition + ((velocityX >= 0) ? ((velocityX > 0) ? 1 : 0) : -1) : snappedPosition;
    }
}
