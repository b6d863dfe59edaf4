/*
 * Supplies layout hints to the sport items grid, reading the fragment's grid and view model again
 * on every call. The scale, width and edge checks look up the position's column through
 * RecyclerViewUtilsKt. Columns 0 and 1 get caption-related treatment, and any other column, or a
 * null grid, gets the row defaults.
 */
package ru.syreno.tv.presentation.sport;

import app.tv.rows.SelectableFilter;

import app.sport2.CaptionPresenter;
import app.sport2.SportPresenterAdapter;

import kotlin.Pair;

import ru.syreno.tv.hd.presentation.base.presenter.Presenter;
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid;
import ru.syreno.tv.utils.RecyclerViewUtilsKt;

public final class SportItemsGridProvider extends SportPresenterAdapter implements SelectableFilter {
    public final SportItemsFragment fragment;

    @Override
    public boolean isSelectable(int i) {
        // Position 0 is never selectable; every later position is.
        return i > 0;
    }

    public SportItemsGridProvider(SportItemsFragment sportItemsFragment, CaptionPresenter captionPresenter, Presenter<? extends Object>[] presenters) {
        super(captionPresenter, presenters);
        this.fragment = sportItemsFragment;
    }

    @Override
    public Pair<Float, Float> getScaleRange(int i) {
        HdVerticalGrid hdVerticalGrid = this.fragment.grid;
        Integer column = hdVerticalGrid == null ? null : RecyclerViewUtilsKt.getColumn(RecyclerViewUtilsKt.findItemRowCol(hdVerticalGrid, i));
        // Column 0 uses the caption fade, column 1 the first-row-after-caption fade, and any other
        // column or a missing grid uses the row fade.
        return (column != null && column.intValue() == 0) ? (Pair) this.fragment.getCaptionFade() : (column != null && column.intValue() == 1) ? (Pair) this.fragment.getFirstRowAfterCaptionFade() : (Pair) this.fragment.getRowFade();
    }

    @Override
    public int getSpanCount() {
        return this.fragment.getViewModel().getColumnsCount();
    }

    @Override
    public int getItemWidth(int i) {
        HdVerticalGrid hdVerticalGrid = this.fragment.grid;
        Integer column = hdVerticalGrid == null ? null : RecyclerViewUtilsKt.getColumn(RecyclerViewUtilsKt.findItemRowCol(hdVerticalGrid, i));
        // The condition reduces to column == 1: column 1 gives the caption height, while column 0,
        // column 2 or a null grid gives 0.
        return ((column != null && column.intValue() == 0) || column == null || column.intValue() != 1) ? 0 : this.fragment.getCaptionHeight();
    }

    @Override
    public boolean isEdgeItem(int i) {
        HdVerticalGrid hdVerticalGrid = this.fragment.grid;
        Integer column = hdVerticalGrid == null ? null : RecyclerViewUtilsKt.getColumn(RecyclerViewUtilsKt.findItemRowCol(hdVerticalGrid, i));
        // True only when the column is neither 0 nor 1; a null grid counts as an edge item, so
        // column 2 or no grid gives true and column 0 gives false.
        return (column == null || column.intValue() != 0) && (column == null || column.intValue() != 1);
    }

    @Override
    public int getItemOffset(int i) {
        // Every position gets the same offset, the fragment's bottom padding, read on each call.
        return this.fragment.getBottomPadding();
    }
}
