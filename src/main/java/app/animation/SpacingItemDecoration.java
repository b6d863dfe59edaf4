/*
 * Adds spacing between RecyclerView items for grid and linear layouts. Each item gets spacing only
 * before it along the scroll axis, and the first row or item gets none. In grids the cross-axis
 * spacing is split across the spans, so each column or row ends up with roughly the same total
 * offset. Other layout managers get no offsets.
 */
package app.animation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import ru.syreno.tv.utils.RecyclerViewUtilsKt;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int verticalSpacing;
    public final int horizontalSpacing;

    public SpacingItemDecoration(int i) {
        this.verticalSpacing = i;
        this.horizontalSpacing = i;
    }

    public SpacingItemDecoration(int i, int i2) {
        this.verticalSpacing = i;
        this.horizontalSpacing = i2;
    }

    /**
     * Bit 1 of i3 zeroes the vertical spacing and bit 2 zeroes the horizontal spacing.
     */
    public SpacingItemDecoration(int i, int i2, int i3) {
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2);
    }

    @Override
    public void getItemOffsets(Rect outSpacing, View view, RecyclerView parent, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outSpacing, "outSpacing");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");

        // Without an adapter, or for a child with no adapter position (negative, as during
        // removal), the Rect is left as passed in.
        if (parent.getAdapter() == null) {
            return;
        }

        Integer childAdapterPosition = parent.getChildAdapterPosition(view);

        if (!(childAdapterPosition.intValue() >= 0)) {
            childAdapterPosition = null;
        }

        if (childAdapterPosition == null) {
            return;
        }
        int intValue = childAdapterPosition.intValue();

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // GridLayoutManager is tested first because it extends LinearLayoutManager, which would
        // otherwise match it too.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
                // The pair's first value is used as the row and its second as the column within
                // the spans.
                final Pair<Integer, Integer> pair = RecyclerViewUtilsKt.findItemRowCol(parent, intValue);

                final int i = pair.getFirst();
                final int i2 = pair.getSecond();

                // For example, with spacing 30 and 3 spans, column 0 gets left 0 and right 20,
                // column 1 gets 10 and 10, and column 2 gets 20 and 0. Each gap between neighbours
                // is then 30, and the outer edges get none.
                outSpacing.top = i > 0 ? this.verticalSpacing : 0;
                outSpacing.bottom = 0;
                outSpacing.left = (this.horizontalSpacing * i2) / gridLayoutManager.getSpanCount();
                outSpacing.right = this.horizontalSpacing - ((i2 + 1) * this.horizontalSpacing) / gridLayoutManager.getSpanCount();
            } else {
                final Pair<Integer, Integer> pair = RecyclerViewUtilsKt.findItemRowCol(parent, intValue);
                final int i = pair.getFirst();
                final int i2 = pair.getSecond();

                // Mirror of the vertical case: the span split goes to top and bottom, and only
                // items after the first column get leading left spacing.
                outSpacing.top = (this.verticalSpacing * i2) / gridLayoutManager.getSpanCount();
                outSpacing.bottom = this.verticalSpacing - ((i2 + 1) * this.verticalSpacing) / gridLayoutManager.getSpanCount();
                outSpacing.left = i > 0 ? this.horizontalSpacing : 0;
                outSpacing.right = 0;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Orientation 1 is LinearLayoutManager.VERTICAL; every item except position 0 gets the
            // spacing above it.
            if (linearLayoutManager.getOrientation() == 1) {
                outSpacing.top = intValue > 0 ? this.verticalSpacing : 0;
                outSpacing.bottom = 0;
                outSpacing.left = 0;
                outSpacing.right = 0;
            } else {
                outSpacing.top = 0;
                outSpacing.bottom = 0;
                outSpacing.left = intValue > 0 ? this.horizontalSpacing : 0;
                outSpacing.right = 0;
            }
        }
    }
}
