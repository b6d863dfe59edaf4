/*
 * Draws a divider drawable between neighbouring RecyclerView rows and reserves room for it.
 * getItemOffsets adds a top inset equal to the drawable's intrinsic height above every row except
 * the first. onDraw then paints the drawable centred in each gap between consecutive attached
 * children. The divider spans the parent's width inside its left and right padding.
 */
package app.animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);

        // Position 0 gets no inset, so nothing sits above the first row. A view with no adapter
        // position (NO_POSITION, -1) also gets none.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition > 0) {
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Stops one short of the last child because each pass draws the gap between child i and
        // child i+1. With zero or one child, nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final View nextChild = parent.getChildAt(i + 1);

            // Margins count only when the children use margin layout params
            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            int childBottomMargin = childParams instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) childParams).bottomMargin : 0;
            ViewGroup.LayoutParams nextChildParams = nextChild.getLayoutParams();
            int nextChildTopMargin = nextChildParams instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) nextChildParams).topMargin : 0;

            // Adding the margins makes both edges the outer margin boxes, and the divider is then
            // centred between them. For example, a bottom edge of 100, a next top of 110 and a
            // height of 10 give (100 + 110 - 10) / 2 = 100, so the divider spans 100 to 110.
            int top = child.getBottom() + childBottomMargin
                + nextChild.getTop() - nextChildTopMargin;
            top = (top - divider.getIntrinsicHeight()) / 2;

            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
