package adapterext

import app.presentation.adapter.FilterableListAdapter

/** Adds the item after the adapter's items, visible. */
fun <T> FilterableListAdapter<T, *>.addItem(item: T) = addItems(listOf(item))
