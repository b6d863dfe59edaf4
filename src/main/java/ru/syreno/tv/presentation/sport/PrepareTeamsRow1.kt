/*
 * Exposes the SportIItemSlot constructor as a function that builds a row from a teams collection
 * and its position, with a single shared instance.
 */
package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport.SportCollection
import app.sport3.TeamSlot as SportIItemSlot

// Reference to the SportIItemSlot constructor for teams.
class `BaseSportCollectionsFragment$prepareTeamsRow$1` : FunctionReferenceImpl(2, SportIItemSlot::class.java, "<init>", "<init>(Lru/syreno/data/model/sport/SportCollection\$Teams;I)V", 0),
    (SportCollection.TeamsCollection, Int) -> Any? {
    override fun invoke(collection: SportCollection.TeamsCollection, position: Int): SportIItemSlot {
        return SportIItemSlot(collection, position)
    }

    companion object {
        @JvmField
        val INSTANCE = `BaseSportCollectionsFragment$prepareTeamsRow$1`()
    }
}
