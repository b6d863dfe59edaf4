package ru.syreno.tv.presentation.sport

import app.sport3.AdapterBoundItem
import ru.syreno.data.model.sport.SportItem

/**
 * Handler for selection of [SportItem.Editorial]
 */
internal class EditorialClickHandler(
    private val fragment: BaseSportCollectionsFragment<*>,
    private val row: AdapterBoundItem<out SportItem.Editorial>
) : Function1<SportItem.Editorial, Unit> by { editorial: SportItem.Editorial ->
    BaseSportCollectionsFragment.onItemClicked(fragment, row, editorial)
}
