/*
 * Chooses among several snippet presenters by item match or view type, and offers the shared
 * BlankPresenter as its default item.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.NonNull;

import java.util.Arrays;

import app.tv.rows.RowItem;

public final class HdGridPresenterSelector extends MultiTypePresenterSelector<SnippetPresenter<? extends RowItem>> {
    public final SnippetPresenter<? extends RowItem> placeholderPresenter = BlankPresenter.INSTANCE;

    public HdGridPresenterSelector(@NonNull SnippetPresenter<? extends RowItem>... presenters) {
        // Copying the array means later writes to the caller's array do not reach the selector.
        super(Arrays.copyOf(presenters, presenters.length));
    }

    @NonNull
    @Override
    public Object getDefaultItem() {
        return placeholderPresenter;
    }
}
