/*
 * One-shot scroll listener: when the RecyclerView it is attached to comes to rest, it unregisters
 * itself and requests focus on the item view at a stored adapter position of the row.
 */
package app.selectionrow;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow;

public final class RowScrollFocusListener extends RecyclerView.OnScrollListener {
    public final HdHorizontalRow row;

    public final int position;

    public RowScrollFocusListener(HdHorizontalRow row, int position) {
        super();
        this.row = row;
        this.position = position;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // Dragging and settling states are ignored, so the work happens only once scrolling has
        // stopped.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        // Removed before focusing, so each registration acts at most once, even if more scrolling
        // follows.
        recyclerView.removeOnScrollListener(this);

        // The holder is looked up on row, not on the recyclerView argument; when no holder exists
        // for the position the lookup gives null and focus is left where it is.
        Object adapter = row.findViewHolderForAdapterPosition(position);
        if (adapter != null) {
            adapter = ((RecyclerView.ViewHolder) adapter).itemView;
            if (adapter != null) {
                ((View) adapter).requestFocus();
            }
        }
    }
}
