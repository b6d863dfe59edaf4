/*
 * Offers one snippet presenter as the only choice, with the shared BlankPresenter as its default
 * item.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import androidx.annotation.NonNull;

import app.tv.rows.RowItem;

public final class HdHorizontalPresenterSelector extends SinglePresenterSelector<SnippetPresenter<? extends RowItem>> {
    public final SnippetPresenter<? extends RowItem> placeholderPresenter = BlankPresenter.INSTANCE;

    public HdHorizontalPresenterSelector(@NonNull SnippetPresenter<? extends RowItem> presenter) {
        super(presenter);
    }

    @NonNull
    @Override
    public Object getDefaultItem() {
        return placeholderPresenter;
    }
}
