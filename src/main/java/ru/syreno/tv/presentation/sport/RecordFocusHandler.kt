package ru.syreno.tv.presentation.sport

import android.view.View
import app.sport3.RecordSlot as PlayableEventRow
import ru.syreno.data.model.sport.SportItem

/**
 * Forwards focus changes of [SportItem.Event.PlayableEvent] snippets to the fragment
 */
internal class RecordFocusHandler(
    private val fragment: BaseSportCollectionsFragment<*>,
    private val row: PlayableEventRow
) : Function3<SportItem.Event.PlayableEvent, View, Boolean, Unit> by { item: SportItem.Event.PlayableEvent, view: View, hasFocus: Boolean ->
    fragment.onItemFocusChanged(row, item, view, hasFocus)
}
