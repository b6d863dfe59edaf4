/*
 * Turns a click on an announce item into the fragment's onItemClicked call, passing along the
 * announce slot this handler was built for.
 */
package ru.syreno.tv.presentation.sport

import ru.syreno.data.model.sport.SportItem
import app.sport3.AnnounceSlot

class AnnounceClickHandler(
    private val fragment: BaseSportCollectionsFragment<Any>,
    private val row: AnnounceSlot
) : Function1<SportItem.Event.Announce, Unit> {
    override fun invoke(item: SportItem.Event.Announce) {
        fragment.onItemClicked(row, item)
    }
}
