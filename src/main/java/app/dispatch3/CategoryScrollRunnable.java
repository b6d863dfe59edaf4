package app.dispatch3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted after the grid has scrolled to a position: focuses the item laid out there, which selects
 * it. Nothing is focused when no view is laid out at the position.
 */
public final class CategoryScrollRunnable implements Runnable {
    public final RecyclerView grid;
    public final int position;

    public CategoryScrollRunnable(RecyclerView grid, int position) {
        this.grid = grid;
        this.position = position;
    }

    @Override
    public void run() {
        RecyclerView.LayoutManager layoutManager = grid.getLayoutManager();
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                view.requestFocus();
            }
        }
    }
}
