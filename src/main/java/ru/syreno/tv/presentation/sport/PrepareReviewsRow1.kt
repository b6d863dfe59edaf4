/*
 * Exposes the EditorialBSlot constructor as a function that turns a reviews collection and its
 * position into a row object, keeping no state.
 */
package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport.SportCollection
import app.sport3.ReviewSlot as EditorialBSlot

// Reference to the EditorialBSlot constructor for reviews.
class `BaseSportCollectionsFragment$prepareReviewsRow$1` : FunctionReferenceImpl(2, EditorialBSlot::class.java, "<init>", "<init>(Lru/syreno/data/model/sport/SportCollection\$Reviews;I)V", 0),
    (SportCollection.ReviewsCollection, Int) -> Any? {
    override fun invoke(collection: SportCollection.ReviewsCollection, position: Int): EditorialBSlot {
        return EditorialBSlot(collection, position)
    }

    companion object {
        @JvmField
        val INSTANCE = `BaseSportCollectionsFragment$prepareReviewsRow$1`()
    }
}
