package ru.syreno.tv.presentation.sport

import ru.syreno.data.model.sport.SportEventState
import ru.syreno.data.model.sport.SportItem

/**
 * Events whose contentId matches a visible item replace it in place. The rest are prepended in
 * input order. Example: visible [A, B] and update [B', C] give [C, A, B']. If two events share a
 * contentId, the later one wins.
 */
internal class UpdatedEventsHandler(private val fragment: BaseSportCollectionsFragment<*>)
    : Function1<Map<SportEventState, List<SportItem.Event>>?, Unit> by { stateToEvents: Map<SportEventState, List<SportItem.Event>>? ->
    stateToEvents?.forEach { (state, events) ->
        if (events.isNotEmpty()) {
            // A null map, empty lists, states with no row and rows with no adapter are skipped.
            fragment.rowsByState[state]
                ?.let { row ->
                    row.rowAdapter?.let { rowAdapter ->
                        // Map events by content ID.
                        val newEvents = events.associateByTo(LinkedHashMap(events.size)) { it.contentId }
                        // Update existing list, replacing events that have an updated version.
                        val rawTiles = rowAdapter.visibleItems.map { currentItem ->
                            // Must be an event, otherwise return this item back to tiles.
                            val existingEvent = (currentItem as? SportItem.Event)
                                ?: return@map currentItem

                            // If a new event with given content ID is found,
                            // take the new one and remove it from the map.
                            // Otherwise we have to keep the current item.
                            newEvents.remove(existingEvent.contentId) ?: currentItem
                        }
                        // Events with new content IDs go before the updated list.
                        rowAdapter.setItems(newEvents.values.toList() + rawTiles)

                        // Update visibility state of the row by state.
                        fragment.rowsAdapter.setVisible(row, rowAdapter.itemCount > 0)
                    }
                }
        }
    }
}
