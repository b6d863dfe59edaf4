/*
 * Describes playback requests for sport content in two kinds, an event and an editorial item, each
 * identified by a fromBlock and a filmId and never carrying a kpId. Both write themselves through
 * helpers from parcelables, and their CREATORs read the serialized fromBlock and then the filmId;
 * Editorial appends its info Parcelable after the helper's output and reads it last.
 */
package ru.syreno.domain.model.playerdata

import android.os.Parcel
import android.os.Parcelable
import parcelables.describeContents
import parcelables.writeToParcel
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.SportInfo

interface SportPlayerData : ContentPlayerData {
    val fromBlock: FromBlock

    class Event(
        override val fromBlock: FromBlock,
        override val filmId: String
    ) : SportPlayerData, Parcelable {

        /**
         * Sport content has no kpId, so this getter always returns null, and neither equals nor
         * the Parcel reader deals with it.
         */
        override val kpId: Long?
            get() = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Event) return false

            if (fromBlock != other.fromBlock) return false
            if (filmId != other.filmId) return false

            return true
        }

        /**
         * Uses exactly the two fields equals compares, so equal events hash alike.
         */
        override fun hashCode(): Int {
            var result = fromBlock.hashCode()
            result = 31 * result + filmId.hashCode()
            return result
        }

        override fun toString(): String = "Event(fromBlock=$fromBlock, filmId=$filmId)"

        override fun describeContents(): Int = describeContents(this)

        /**
         * The helper's output must match createFromParcel below, which reads a serialized
         * FromBlock and then a non-null string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            writeToParcel(this, dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Event> {

            override fun createFromParcel(source: Parcel) = Event(
                source.readSerializable() as FromBlock,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }

    class Editorial(
        override val fromBlock: FromBlock,
        override val filmId: String,
        val info: SportInfo.Editorial
    ) : SportPlayerData, Parcelable {

        override val kpId: Long?
            get() = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Editorial) return false

            if (fromBlock != other.fromBlock) return false
            if (filmId != other.filmId) return false
            if (info != other.info) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fromBlock.hashCode()
            result = 31 * result + filmId.hashCode()
            result = 31 * result + info.hashCode()
            return result
        }

        override fun toString(): String = "Editorial(fromBlock=$fromBlock, filmId=$filmId, info=$info)"

        override fun describeContents(): Int = describeContents(this)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            writeToParcel(this, dest, flags)
            // info goes after the helper's output and is read last, so this step must stay after
            // the helper call.
            dest.writeParcelable(info, flags)
        }

        companion object CREATOR : Parcelable.Creator<Editorial> {

            /**
             * Loads info with the class loader of SportInfo.Editorial, so that class can be
             * resolved when reading.
             */
            override fun createFromParcel(source: Parcel) = Editorial(
                source.readSerializable() as FromBlock,
                source.readString()!!,
                source.readParcelable(SportInfo.Editorial::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Editorial?> = arrayOfNulls(size)
        }
    }
}
