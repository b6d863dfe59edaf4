package catalog;

import app.presentation.adapter.CompositeAdapter;
import app.presentation.adapter.FilterableListAdapter;
import app.tv.rows.RowItem;

import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem;

/**
 * A row of the music catalog: the id of the catalog row it shows, its items' adapter and its title
 * (null for none), which the row's header shows.
 */
public final class CatalogRowItem implements RowItem, SnippetItem {

    public final String id;
    public final CompositeAdapter adapter;
    public final String title;

    public CatalogRowItem(String id, CompositeAdapter adapter, String title) {
        this.id = id;
        this.adapter = adapter;
        this.title = title;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final FilterableListAdapter getRowAdapter() {
        return this.adapter;
    }

    @Override
    public final String getSubtitle() {
        return this.title;
    }
}
