/*
 * A Presenter2 that also builds row view holders from the parent, view type and focusable flag.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.view.ViewGroup;

import app.tv.rows.RowItem;
import app.tv.rows.RowViewHolder;

public interface SnippetPresenter<R extends RowItem> extends Presenter2 {
    RowViewHolder<R> createViewHolder(ViewGroup parent, int viewType, boolean isFocusable);
}
