/*
 * Adds spacing between cells of a grid with a fixed column count. Rows after the first get
 * rowSpacing on top, and each cell's left and right insets are split so that every column gives up
 * the same total width.
 */
package ui.channelgrid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int columns;
    public final int rowSpacing;
    public final int columnSpacing;

    public GridSpacingDecoration(int columns, int rowSpacing, int columnSpacing) {
        this.columns = columns;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, falls back to its layout
        // position.
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            childAdapterPosition = parent.getChildLayoutPosition(view);
        }
        int columns = this.columns;
        // A columns value of zero makes this throw ArithmeticException.
        int column = childAdapterPosition % columns;
        if (childAdapterPosition >= columns) {
            outRect.top = this.rowSpacing;
        }
        // With columns 4 and columnSpacing 12, column 0 gets left 0 and right 9, column 1 gets 3
        // and 6, and column 3 gets 9 and 0. Every cell loses 9, and each pair of neighbouring
        // insets adds up to 12.
        outRect.left = (this.columnSpacing * column) / columns;
        column++;
        outRect.right = this.columnSpacing - ((column * this.columnSpacing) / columns);
    }
}
