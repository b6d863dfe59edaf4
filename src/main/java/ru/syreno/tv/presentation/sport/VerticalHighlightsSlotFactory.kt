package ru.syreno.tv.presentation.sport

import app.sport.SportCollection
import app.sport3.VerticalHighlightSlot

/**
 * Converter of a vertical highlights collection and its position to an [VerticalHighlightSlot] object
 */
object VerticalHighlightsSlotFactory : (SportCollection.VerticalHighlightsCollection, Int) -> VerticalHighlightSlot {
    /**
     * The position is passed through unchanged, with no bounds check on it.
     */
    override fun invoke(item: SportCollection.VerticalHighlightsCollection, position: Int): VerticalHighlightSlot =
        VerticalHighlightSlot(item, position)
}
