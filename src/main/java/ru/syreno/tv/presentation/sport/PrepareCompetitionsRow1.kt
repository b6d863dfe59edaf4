/*
 * Exposes the SportCompetitionsRow constructor as a stateless function that builds a row from a
 * competitions collection and the position it takes.
 */
package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport.SportCollection
import app.sport3.CompetitionSlot as SportCompetitionsRow

// Reference to the SportCompetitionsRow constructor.
class `BaseSportCollectionsFragment$prepareCompetitionsRow$1` : FunctionReferenceImpl(2, SportCompetitionsRow::class.java, "<init>", "<init>(Lru/syreno/data/model/sport/SportCollection\$Competitions;I)V", 0),
    (SportCollection.CompetitionsCollection, Int) -> Any? {
    override fun invoke(collection: SportCollection.CompetitionsCollection, position: Int): SportCompetitionsRow {
        return SportCompetitionsRow(collection, position)
    }

    companion object {
        @JvmField
        val INSTANCE = `BaseSportCollectionsFragment$prepareCompetitionsRow$1`()
    }
}
