/*
 * Exposes the SportLivesRow constructor as a function that wraps a lives collection and its
 * position in a new row object.
 */
package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport.SportCollection
import app.sport3.EventSlot as SportLivesRow

// Reference to the SportLivesRow constructor.
class `BaseSportCollectionsFragment$prepareLivesRow$1` : FunctionReferenceImpl(2, SportLivesRow::class.java, "<init>", "<init>(Lru/syreno/data/model/sport/SportCollection\$Lives;I)V", 0),
    (SportCollection.LivesCollection, Int) -> Any? {
    override fun invoke(collection: SportCollection.LivesCollection, position: Int): SportLivesRow {
        return SportLivesRow(collection, position)
    }

    companion object {
        @JvmField
        val INSTANCE = `BaseSportCollectionsFragment$prepareLivesRow$1`()
    }
}
