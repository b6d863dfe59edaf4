/*
 * Opens the row's collection through the view model when its "more items" button is selected, and
 * ignores the click while the row has no adapter.
 */
package ru.syreno.tv.presentation.sport

import tv.payment.ChannelProgramButtonItem
import app.sport3.AdapterBoundItem

internal class MoreItemsSelectHandler(private val fragment: BaseSportCollectionsFragment<*>, private val row: AdapterBoundItem<*>) : Function1<ChannelProgramButtonItem, Unit>
by { _: ChannelProgramButtonItem -> if (row.rowAdapter != null) fragment.viewModel.onCollectionClick(row.item, row.position) }
