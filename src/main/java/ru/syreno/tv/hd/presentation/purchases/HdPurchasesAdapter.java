/*
 * Adapter for the purchases rows. It takes each row's item width and scale range from the fragment
 * and keeps one selected index that is shared by every row. Rows with a header use the fragment's
 * row offset. Rows without a header use the offset without header.
 */
package ru.syreno.tv.hd.presentation.purchases;

import androidx.recyclerview.widget.RecyclerView;

import app.presentation.adapter.DecoratedPresenterAdapter;

import app.tv.rows.IndexStore;
import app.tv.rows.ItemMeasure;
import app.tv.rows.ItemScaleProvider;

import kotlin.Pair;

import purchases.nocontent.PurchasesRow;

import ru.syreno.tv.hd.presentation.base.presenter.SnippetPresenter;

public final class HdPurchasesAdapter extends DecoratedPresenterAdapter<PurchasesRow> implements ItemMeasure, ItemScaleProvider, IndexStore {
    /**
     * One stored index for all rows: the row argument of getIndex and putIndex is ignored. It
     * starts at 0.
     */
    public int selectedIndex;
    public final HdPurchasesFragment fragment;

    public HdPurchasesAdapter(HdPurchasesFragment hdPurchasesFragment, RecyclerView.RecycledViewPool viewPool, HdPurchasesRowPresenter hdPurchasesRowPresenter, SnippetPresenter<PurchasesRow>... snippetPresenters) {
        super(viewPool, null, hdPurchasesRowPresenter, snippetPresenters, 2);
        this.fragment = hdPurchasesFragment;
    }

    @Override
    public Pair<Float, Float> getScaleRange(int i) {
        return (Pair) this.fragment.getRowFade();
    }

    @Override
    public int getItemWidth(int i) {
        // The width depends only on whether the row at position i has a header. A row with a
        // header gets getRowOffset(), and a headerless row gets getRowOffsetWithoutHeader().
        Integer num = visibleItems.get(i).header == null ? null : ((Number) this.fragment.getRowOffset()).intValue();
        return num != null ? num.intValue() : ((Number) this.fragment.getRowOffsetWithoutHeader()).intValue();
    }

    @Override
    public Integer getIndex(int i, int i2) {
        // Clamp the stored index to the last available position
        int selectedIndex = this.selectedIndex;
        // Upper bound only. With selectedIndex 7 and i2 = 5 the result is 4. With i2 = 0 it
        // becomes -1.
        if (selectedIndex > (i2 - 1)) {
            selectedIndex = i2 - 1;
        }
        return Integer.valueOf(selectedIndex);
    }

    @Override
    public void putIndex(int i, Integer num) {
        // A null index leaves the earlier selection in place.
        if (num != null) {
            selectedIndex = num.intValue();
        }
    }
}
