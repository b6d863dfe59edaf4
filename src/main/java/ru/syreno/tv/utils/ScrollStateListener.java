package ru.syreno.tv.utils;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final ml.p_2<RecyclerView, Integer, cl.f_2> callback;

    public ScrollStateListener(ml.p_2<? super RecyclerView, ? super Integer, cl.f_2> callback) {
        this.callback = (ml.p_2<RecyclerView, Integer, cl.f_2>) callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.callback.invoke(recyclerView, Integer.valueOf(newState));
    }
}
