/*
 * Scroll listener that keeps the header presenter's state in step with a linear list: whenever the
 * first visible position changes, it asks for HINT at position 0 and NONE elsewhere, except while
 * the state is HEADER. Other layout managers are ignored.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starts at -1, so the first real position seen counts as a change; an empty list also reports
     * -1 and is then treated as unchanged.
     */
    public int lastFirstPosition = -1;
    public final HdSelectionHeaderPresenter presenter;

    public HeaderScrollListener(HdSelectionHeaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            HdSelectionHeaderPresenter hdSelectionHeaderPresenter = this.presenter;
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (this.lastFirstPosition != findFirstVisibleItemPosition) {
                this.lastFirstPosition = findFirstVisibleItemPosition;
                if (hdSelectionHeaderPresenter.getState() != State.HEADER) {
                    hdSelectionHeaderPresenter.handleChangeState(findFirstVisibleItemPosition == 0 ? State.HINT : State.NONE);
                }
            }
        }
    }
}
