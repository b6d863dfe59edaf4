/*
 * Sends a click on an editorial item to the fragment's onItemClicked with the bound slot. The
 * out-projected row type accepts a slot of any Editorial subtype.
 */
package ru.syreno.tv.presentation.sport

import ru.syreno.data.model.sport.SportItem
import app.sport3.AdapterBoundItem

class EditorialClickHandler(
    private val fragment: BaseSportCollectionsFragment<Any>,
    private val row: AdapterBoundItem<out SportItem.Editorial>
) : Function1<SportItem.Editorial, Unit> {
    override fun invoke(item: SportItem.Editorial) {
        fragment.onItemClicked(row, item)
    }
}
