package paging

import watchoption.ItemContainer

/** The name the paged view models give [ItemContainer]: one loaded page of items. */
typealias Page<T> = ItemContainer<T>
