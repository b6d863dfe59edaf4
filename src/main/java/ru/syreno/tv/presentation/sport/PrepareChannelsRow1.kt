/*
 * Exposes the SportChannelsRow constructor as a function that wraps a channel programs collection
 * and its position in a row object, keeping no state of its own.
 */
package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport.SportCollection
import app.sport3.ChannelProgramSlot as SportChannelsRow

// Reference to the SportChannelsRow constructor.
class `BaseSportCollectionsFragment$prepareChannelsRow$1` : FunctionReferenceImpl(2, SportChannelsRow::class.java, "<init>", "<init>(Lru/syreno/data/model/sport/SportCollection\$ChannelPrograms;I)V", 0),
    (SportCollection.ChannelProgramsCollection, Int) -> Any? {
    override fun invoke(collection: SportCollection.ChannelProgramsCollection, position: Int): SportChannelsRow {
        return SportChannelsRow(collection, position)
    }

    companion object {
        @JvmField
        val INSTANCE = `BaseSportCollectionsFragment$prepareChannelsRow$1`()
    }
}
