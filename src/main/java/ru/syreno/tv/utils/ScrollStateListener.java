/*
 * Hands each RecyclerView scroll-state change to a Kotlin lambda with the new state boxed as an
 * Integer; onScrolled stays the base class's empty method.
 */
package ru.syreno.tv.utils;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final kotlin.jvm.functions.Function2<RecyclerView, Integer, kotlin.Unit> callback;

    public ScrollStateListener(kotlin.jvm.functions.Function2<? super RecyclerView, ? super Integer, kotlin.Unit> callback) {
        this.callback = (kotlin.jvm.functions.Function2<RecyclerView, Integer, kotlin.Unit>) callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.callback.invoke(recyclerView, Integer.valueOf(newState));
    }
}
