/*
 * One page of selection cards, exposed both as PagedItems and as an ItemContainer. isHasNext and
 * hasMore return the same hasNext flag.
 */
package app.selection;

import viewmodel.ViewHolderModel;
import app.watchoption.PagedItems;
import java.util.List;
import watchoption.ItemContainer;

public final class PagedSelectionList implements PagedItems<ViewHolderModel>, ItemContainer<SelectionViewModel2> {
    /**
     * The list reference passed in is stored directly.
     */
    public final List<SelectionViewModel2> items;
    public final int index;
    public final boolean hasNext;

    public PagedSelectionList(List<SelectionViewModel2> list, int i2, boolean z) {
        this.items = list;
        this.index = i2;
        this.hasNext = z;
    }

    @Override // app.watchoption.PagedItems
    public int getIndex() {
        return this.index;
    }

    @Override // app.watchoption.PagedItems
    public boolean isHasNext() {
        return this.hasNext;
    }

    @Override // app.watchoption.PagedItems
    public List<SelectionViewModel2> getItems() {
        return this.items;
    }

    @Override // watchoption.ItemContainer
    public boolean hasMore() {
        // Mirrors isHasNext, so both interfaces agree on whether another page follows.
        return this.hasNext;
    }
}
