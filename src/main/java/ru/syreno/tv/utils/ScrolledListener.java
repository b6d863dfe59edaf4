package ru.syreno.tv.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards every scroll offset change. RecyclerView also reports 0, 0 after a layout that changes
 * the visible range.
 */
public final class ScrolledListener extends RecyclerView.OnScrollListener {
    public final ml.q_2<RecyclerView, Integer, Integer, kotlin.Unit> callback;

    public ScrolledListener(ml.q_2<? super RecyclerView, ? super Integer, ? super Integer, kotlin.Unit> callback) {
        this.callback = (ml.q_2<RecyclerView, Integer, Integer, kotlin.Unit>) callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.callback.invoke(recyclerView, Integer.valueOf(dx), Integer.valueOf(dy));
    }
}
