package purchases.nocontent;

import app.presentation.adapter.CompositeAdapter;
import app.presentation.adapter.FilterableListAdapter;
import app.tv.rows.RowItem;

import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem;

/**
 * A row of the purchases screen: its films' adapter, the header shown above it (null for none)
 * and the key of the purchase group it holds, by which the next page continues the row.
 */
public final class PurchasesRow implements RowItem, SnippetItem {

    public final CompositeAdapter adapter;
    public final String header;
    public final Object key;

    public PurchasesRow(CompositeAdapter adapter, String header, Object key) {
        this.adapter = adapter;
        this.header = header;
        this.key = key;
    }

    public final CompositeAdapter getAdapter() {
        return this.adapter;
    }

    public final Object getKey() {
        return this.key;
    }

    @Override
    public final FilterableListAdapter getRowAdapter() {
        return this.adapter;
    }

    @Override
    public final String getSubtitle() {
        return this.header;
    }
}
