package catalog

import app.presentation.adapter.CompositeAdapter
import app.presentation.adapter.FilterableListAdapter
import app.tv.rows.RowItem
import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem

/**
 * A row of the music catalog: the id of the catalog row it shows, its items' adapter and its title
 * (null for none), which the row's header shows.
 */
class CatalogRowItem(
    val id: String,
    val adapter: CompositeAdapter,
    val title: String?
) : RowItem, SnippetItem {

    override fun getRowAdapter(): FilterableListAdapter<*, *> = adapter

    override fun getSubtitle(): String? = title
}
