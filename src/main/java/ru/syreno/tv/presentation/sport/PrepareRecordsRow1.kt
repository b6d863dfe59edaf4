/*
 * Exposes the SportRecordsRow constructor as a stateless function that builds a row from a records
 * collection and its position.
 */
package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport.SportCollection
import app.sport3.RecordSlot as SportRecordsRow

// Reference to the SportRecordsRow constructor.
class `BaseSportCollectionsFragment$prepareRecordsRow$1` : FunctionReferenceImpl(2, SportRecordsRow::class.java, "<init>", "<init>(Lru/syreno/data/model/sport/SportCollection\$Records;I)V", 0),
    (SportCollection.RecordsCollection, Int) -> Any? {
    override fun invoke(collection: SportCollection.RecordsCollection, position: Int): SportRecordsRow {
        return SportRecordsRow(collection, position)
    }

    companion object {
        @JvmField
        val INSTANCE = `BaseSportCollectionsFragment$prepareRecordsRow$1`()
    }
}
