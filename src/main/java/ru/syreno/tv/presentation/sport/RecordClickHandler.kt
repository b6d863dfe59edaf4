package ru.syreno.tv.presentation.sport

import app.sport3.RecordSlot as PlayableEventRow
import ru.syreno.data.model.sport.SportItem

/**
 * Handler for selection of [SportItem.Event.PlayableEvent]
 */
internal class RecordClickHandler(private val fragment: BaseSportCollectionsFragment<*>, private val row: PlayableEventRow) : Function1<SportItem.Event.PlayableEvent, Unit>
by { item: SportItem.Event.PlayableEvent ->
    fragment.onItemClicked(row, item)
}
