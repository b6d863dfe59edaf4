package ru.syreno.tv.presentation.sport

import android.view.View
import app.sport3.AdapterBoundItem
import ru.syreno.data.model.sport.SportItem

/**
 * Unlike the more-items handler, this passes both focus gain and focus loss to the fragment.
 */
internal class EditorialFocusHandler(
    private val fragment: BaseSportCollectionsFragment<*>,
    private val row: AdapterBoundItem<out SportItem.Editorial>
) : Function3<SportItem.Editorial, View, Boolean, Unit> by { editorial: SportItem.Editorial, view: View, hasFocus: Boolean ->
    BaseSportCollectionsFragment.onItemFocusChanged(fragment, row, editorial, view, hasFocus)
}
