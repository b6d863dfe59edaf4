/*
 * Passes every focus change of a live event, both gain and loss, to the fragment's
 * onItemFocusChanged together with the bound event slot.
 */
package ru.syreno.tv.presentation.sport

import android.view.View
import ru.syreno.data.model.sport.SportItem
import app.sport3.EventSlot

class LiveFocusHandler(
    private val fragment: BaseSportCollectionsFragment<Any>,
    private val row: EventSlot
) : Function3<SportItem.Event.LiveEvent, View, Boolean, Unit> {
    override fun invoke(item: SportItem.Event.LiveEvent, view: View, hasFocus: Boolean) {
        fragment.onItemFocusChanged(row, item, view, hasFocus)
    }
}
