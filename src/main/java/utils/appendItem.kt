package utils

import app.presentation.adapter.FilterableListAdapter

/**
 * Adds one item after the adapter's items.
 */
fun <T> FilterableListAdapter<T, *>.appendItem(item: T) = addItems(listOf(item))
