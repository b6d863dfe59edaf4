/*
 * Adapter for the selection window rows. It asks the fragment for a scale range and an item width
 * per row, keyed by the first element of the item pair at that position. When the fragment returns
 * null for a row, it falls back to the fragment's lazily computed defaults. Individual rows can
 * thus override their layout while the rest share one default.
 */
package ru.syreno.tv.hd.presentation.selectionwindow;

import androidx.recyclerview.widget.RecyclerView;

import app.presentation.adapter.DecoratedPresenterAdapter;

import app.tv.rows.ItemMeasure;
import app.tv.rows.ItemScaleProvider;

import app.callbacks2.SubscriptionSelection;

import kotlin.Pair;

import app.selectionrow.SelectableRow;

import ru.syreno.domain.viewmodel.BaseSelectionWindowViewModel;
import ru.syreno.tv.hd.presentation.base.presenter.RowPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter;

public final class HdSelectionWindowAdapter extends DecoratedPresenterAdapter<SelectableRow> implements ItemMeasure, ItemScaleProvider {
    public final BaseHdSelectionWindowFragment<?, ?> fragment;

    public HdSelectionWindowAdapter(BaseHdSelectionWindowFragment<?, ?> baseHdSelectionWindowFragment, RecyclerView.RecycledViewPool viewPool, RowPresenter<? extends SelectableRow> rowPresenter) {
        // Short form with an empty snippet presenter array, so only the row presenter handles
        // items.
        this(baseHdSelectionWindowFragment, viewPool, rowPresenter, new SnippetPresenter[0]);
    }

    /**
     * The third argument is handed to the base as the row presenter, whatever its parameter name.
     */
    public HdSelectionWindowAdapter(BaseHdSelectionWindowFragment<?, ?> baseHdSelectionWindowFragment, RecyclerView.RecycledViewPool viewPool, RowPresenter<? extends SelectableRow> deepLinkCallback, SnippetPresenter<? extends SelectableRow>[] snippetPresenters) {
        super(viewPool, null, deepLinkCallback, snippetPresenters, 2);
        this.fragment = baseHdSelectionWindowFragment;
    }

    @Override
    public Pair<Float, Float> getScaleRange(int i) {
        // A row with no own scale range, for which the fragment returns null, gets the value of
        // rowFadeLazy.
        Pair<Float, Float> rowFade = this.fragment.getRowFade(items.get(i).getFirst());
        return rowFade == null ? (Pair) this.fragment.rowFadeLazy.getValue() : rowFade;
    }

    @Override
    public int getItemWidth(int i) {
        Integer rowOffset = this.fragment.getRowOffset(items.get(i).getFirst());
        // Example: if getRowOffset returns null for the row, the width is the default from
        // rowOffsetLazy; otherwise the row's own offset is used.
        return rowOffset == null ? ((Number) this.fragment.rowOffsetLazy.getValue()).intValue() : rowOffset.intValue();
    }
}
