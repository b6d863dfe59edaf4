package extensions

import app.presentation.adapter.FilterableListAdapter

/**
 * Adds the items, visible, after all the adapter's items.
 */
fun <T> FilterableListAdapter<T, *>.appendItems(vararg items: T) {
    addItems(items.toList())
}
