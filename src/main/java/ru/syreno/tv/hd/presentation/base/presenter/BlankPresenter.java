/*
 * Supplies a presenter that accepts any item and gives it a plain empty View in a holder with no
 * row. HdGridPresenterSelector and HdHorizontalPresenterSelector return its shared INSTANCE as
 * their default item.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow;
import app.tv.rows.RowItem;
import app.tv.rows.RowViewHolder;

/**
 * Пустой презентер строки: создаёт пустую View и подходит для любого элемента.
 */
public final class BlankPresenter implements SnippetPresenter<RowItem> {

    public static final BlankPresenter INSTANCE = new BlankPresenter();

    public static final class BlankViewHolder extends RowViewHolder<RowItem> {

        public BlankViewHolder(@NonNull View itemView) {
            super(itemView, false);
        }

        @Nullable
        @Override
        public HdHorizontalRow getRow() {
            // No row backs this holder, so getRow always gives null.
            return null;
        }
    }

    @Override
    public boolean matches(@NonNull Object item) {
        // Accepts every item, including ones that other presenters reject.
        return true;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public RowViewHolder<RowItem> createViewHolder(ViewGroup parent, int viewType, boolean isFocusable) {
        // Each call makes a new empty View with the parent's context and does not attach it to
        // parent.
        return new BlankViewHolder(new View(parent.getContext()));
    }
}
