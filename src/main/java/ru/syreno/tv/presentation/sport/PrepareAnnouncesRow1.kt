/*
 * Exposes the SportAnnouncesRow constructor as a shared function that turns an announces
 * collection and its position into a new row object.
 */
package ru.syreno.tv.presentation.sport

import kotlin.jvm.internal.FunctionReferenceImpl
import app.sport.SportCollection
import app.sport3.AnnounceSlot as SportAnnouncesRow

// Reference to the SportAnnouncesRow constructor.
class `BaseSportCollectionsFragment$prepareAnnouncesRow$1` : FunctionReferenceImpl(2, SportAnnouncesRow::class.java, "<init>", "<init>(Lru/syreno/data/model/sport/SportCollection\$Announces;I)V", 0),
    (SportCollection.AnnouncesCollection, Int) -> Any? {
    override fun invoke(collection: SportCollection.AnnouncesCollection, position: Int): SportAnnouncesRow {
        return SportAnnouncesRow(collection, position)
    }

    companion object {
        @JvmField
        val INSTANCE = `BaseSportCollectionsFragment$prepareAnnouncesRow$1`()
    }
}
