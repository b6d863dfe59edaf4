/*
 * Sends a click on a live event to the fragment's onItemClicked, passing the event slot this
 * handler was built for.
 */
package ru.syreno.tv.presentation.sport

import ru.syreno.data.model.sport.SportItem
import app.sport3.EventSlot

class LiveClickHandler(
    private val fragment: BaseSportCollectionsFragment<Any>,
    private val row: EventSlot
) : Function1<SportItem.Event.LiveEvent, Unit> {
    override fun invoke(item: SportItem.Event.LiveEvent) {
        fragment.onItemClicked(row, item)
    }
}
