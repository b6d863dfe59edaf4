package ru.syreno.tv.presentation.sport

import ru.syreno.data.model.sport.SportCollection
import app.sport3.EditorialASlot

/**
 * Converter of a vertical highlights collection and its position to an [EditorialASlot] object
 */
object VerticalHighlightsSlotFactory : (SportCollection.VerticalHighlights, Int) -> EditorialASlot {
    /**
     * The position is passed through unchanged, with no bounds check on it.
     */
    override fun invoke(item: SportCollection.VerticalHighlights, position: Int): EditorialASlot =
        EditorialASlot(item, position)
}
