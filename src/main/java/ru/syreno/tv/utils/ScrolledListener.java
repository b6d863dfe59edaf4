/*
 * Hands each RecyclerView scroll, with its horizontal and vertical deltas dx and dy boxed as
 * Integers, to a Kotlin lambda; scroll-state changes keep the base class's empty handler.
 */
package ru.syreno.tv.utils;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrolledListener extends RecyclerView.OnScrollListener {
    public final kotlin.jvm.functions.Function3<RecyclerView, Integer, Integer, kotlin.Unit> callback;

    public ScrolledListener(kotlin.jvm.functions.Function3<? super RecyclerView, ? super Integer, ? super Integer, kotlin.Unit> callback) {
        this.callback = (kotlin.jvm.functions.Function3<RecyclerView, Integer, Integer, kotlin.Unit>) callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.callback.invoke(recyclerView, Integer.valueOf(dx), Integer.valueOf(dy));
    }
}
