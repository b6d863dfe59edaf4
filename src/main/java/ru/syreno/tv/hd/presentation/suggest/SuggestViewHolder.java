/*
 * Row view holder for suggestion rows that keeps its root view and the suggest fragment. When the
 * row is attached, it posts a TaskRunnable built from both to the view's queue.
 */
package ru.syreno.tv.hd.presentation.suggest;

import android.view.View;

import app.network3.TaskRunnable;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter;

public final class SuggestViewHolder extends BaseHdGridRowWithHeaderPresenter.ViewHolder<HdSuggestRow> {
    public static final int CLASS_INIT;
    public final View containerView;
    public final HdSuggestFragment fragment;

    public SuggestViewHolder(View view, boolean hasHeader, BaseHdGridRowHeaderPresenter<HdSuggestRow> baseHdGridRowHeaderPresenter, HdSuggestFragment hdSuggestFragment) {
        super(view, hasHeader, baseHdGridRowHeaderPresenter);
        this.containerView = view;
        this.fragment = hdSuggestFragment;
    }

    @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowWithHeaderPresenter.ViewHolder
    public void onAttached() {
        View view = this.containerView;
        // Posting defers the task to a later turn of the main thread's message loop, so it runs
        // after onAttached returns rather than inside it.
        view.post(new TaskRunnable(view, this.fragment));
    }

    static {
        CLASS_INIT = 0;
    }
}
