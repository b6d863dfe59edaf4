/*
 * Holds the parameters that pick out a sport collection, as either an events variant carrying an
 * event state or an editorials variant carrying an editorial type, and moves them through Android
 * parcels. The base class writes the five shared fields, and each variant writes its one extra
 * field after them. Each variant's CREATOR reads all six values back in that same order, so a
 * change to either side must be made on both. Companion maps turn a collection type into the
 * matching event state or editorial type.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import ru.syreno.data.model.sport.SportCollectionType
import ru.syreno.data.model.sport.SportEditorialType
import ru.syreno.data.model.sport.SportEventState

sealed class SportItemsParams : Parcelable {
    abstract val collectionId: String
    abstract val collectionName: String?
    abstract val collectionType: SportCollectionType
    abstract val competitionId: String?
    abstract val teamId: String?

    override fun describeContents(): Int = 0

    // Subclasses append their own fields after these common ones.
    @CallSuper
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // collectionId must stay non-null, because every creator reads it back with !! and would
        // throw on null.
        parcel.writeString(collectionId)
        // Nullable strings round-trip as null through writeString and readString, so
        // collectionName, competitionId and teamId need no extra marker.
        parcel.writeString(collectionName)
        // The enum goes in as a Serializable object, and the creators cast the result of
        // readSerializable back to SportCollectionType.
        parcel.writeSerializable(collectionType)
        parcel.writeString(competitionId)
        parcel.writeString(teamId)
    }

    data class Events(
        override val collectionId: String,
        override val collectionName: String?,
        override val collectionType: SportCollectionType,
        override val competitionId: String?,
        override val teamId: String?,
        val state: SportEventState
    ) : SportItemsParams() {
        @CallSuper
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The super call comes first so the shared fields sit ahead of state, which is the
            // order createFromParcel below expects.
            super.writeToParcel(parcel, flags)
            parcel.writeSerializable(state)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Events> {
                // Reads the five base fields and then state, mirroring the write order exactly; a
                // swapped read would put the wrong string into the wrong field.
                override fun createFromParcel(source: Parcel): Events = Events(
                    source.readString()!!,
                    source.readString(),
                    source.readSerializable() as SportCollectionType,
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as SportEventState
                )

                override fun newArray(size: Int): Array<Events?> = arrayOfNulls(size)
            }
        }
    }

    data class Editorials(
        override val collectionId: String,
        override val collectionName: String?,
        override val collectionType: SportCollectionType,
        override val competitionId: String?,
        override val teamId: String?,
        val type: SportEditorialType
    ) : SportItemsParams() {
        @CallSuper
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // As in Events, the shared fields must be written before type to match this variant's
            // read order.
            super.writeToParcel(parcel, flags)
            parcel.writeSerializable(type)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Editorials> {
                override fun createFromParcel(source: Parcel): Editorials = Editorials(
                    source.readString()!!,
                    source.readString(),
                    source.readSerializable() as SportCollectionType,
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as SportEditorialType
                )

                override fun newArray(size: Int): Array<Editorials?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * A lookup returns null for any collection type not listed here, for example REVIEWS.
         */
        val eventStateByCollection = mapOf(
            SportCollectionType.ANNOUNCES to SportEventState.ANNOUNCE,
            SportCollectionType.LIVES to SportEventState.LIVE,
            SportCollectionType.RECORDS to SportEventState.RECORDED
        )
        /**
         * HIGHLIGHTS and VERTICAL_HIGHLIGHTS both map to HIGHLIGHT, so the editorial type alone
         * cannot tell which collection it came from.
         */
        val editorialTypeByCollection = mapOf(
            SportCollectionType.REVIEWS to SportEditorialType.REVIEW,
            SportCollectionType.HIGHLIGHTS to SportEditorialType.HIGHLIGHT,
            SportCollectionType.VERTICAL_HIGHLIGHTS to SportEditorialType.HIGHLIGHT
        )
    }
}
