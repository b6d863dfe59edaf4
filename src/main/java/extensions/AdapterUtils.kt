package extensions

import app.presentation.adapter.FilterableListAdapter

object AdapterUtils {
    /** Adds the item after the adapter's items, visible. */
    fun <T> appendItem(adapter: FilterableListAdapter<T, *>, item: T) = adapter.addItems(listOf(item))
}
