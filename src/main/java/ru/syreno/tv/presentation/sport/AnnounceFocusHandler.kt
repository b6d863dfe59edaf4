/*
 * Passes every focus change of an announce item to the fragment's onItemFocusChanged, together
 * with the bound announce slot. Both focus gain and focus loss are passed on.
 */
package ru.syreno.tv.presentation.sport

import android.view.View
import ru.syreno.data.model.sport.SportItem
import app.sport3.AnnounceSlot

class AnnounceFocusHandler(
    private val fragment: BaseSportCollectionsFragment<Any>,
    private val row: AnnounceSlot
) : Function3<SportItem.Event.Announce, View, Boolean, Unit> {
    override fun invoke(item: SportItem.Event.Announce, view: View, hasFocus: Boolean) {
        fragment.onItemFocusChanged(row, item, view, hasFocus)
    }
}
