/*
 * Exposes the EditorialSlot constructor as a function that turns a highlights collection and its
 * position into a row, keeping no state between calls.
 */
package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport.SportCollection
import app.sport3.EditorialSlot

// Reference to the EditorialSlot constructor for highlights.
class `BaseSportCollectionsFragment$prepareHighlightsRow$1` : FunctionReferenceImpl(2, EditorialSlot::class.java, "<init>", "<init>(Lru/syreno/data/model/sport/SportCollection\$Highlights;I)V", 0),
    (SportCollection.HighlightsCollection, Int) -> Any? {
    override fun invoke(collection: SportCollection.HighlightsCollection, position: Int): EditorialSlot {
        return EditorialSlot(collection, position)
    }

    companion object {
        @JvmField
        val INSTANCE = `BaseSportCollectionsFragment$prepareHighlightsRow$1`()
    }
}
