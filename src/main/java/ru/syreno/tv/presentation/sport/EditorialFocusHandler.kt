package ru.syreno.tv.presentation.sport

import android.view.View
import ru.syreno.data.model.sport.SportItem
import app.sport3.AdapterBoundItem

/**
 * The row is typed out Editorial, so a slot of any Editorial subtype can be passed. Unlike the
 * more-items handler, this passes both focus gain and focus loss to the fragment.
 */
class EditorialFocusHandler(
    private val fragment: BaseSportCollectionsFragment<Any>,
    private val row: AdapterBoundItem<out SportItem.Editorial>
) : Function3<SportItem.Editorial, View, Boolean, Unit> {
    override fun invoke(item: SportItem.Editorial, view: View, hasFocus: Boolean) {
        fragment.onItemFocusChanged(row, item, view, hasFocus)
    }
}
