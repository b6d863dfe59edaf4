package adapter

import app.presentation.adapter.FilterableListAdapter

/**
 * Replaces the adapter's items with the given ones, in order; null entries are left out.
 */
fun <T : Any> FilterableListAdapter<T, *>.setAdapterItems(items: Array<out T?>) {
    setItems(items.filterNotNull())
}
