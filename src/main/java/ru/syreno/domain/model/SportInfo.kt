/*
 * Models sport content as either an editorial item or an event, each labeled by its content id and
 * passed through parcels. Each variant hand-writes equals, hashCode and toString over all its
 * fields, the way a data class would. Writing goes through the shared writeSportInfo, while each
 * CREATOR reads the fields back itself. Both sides must therefore agree on the order: content id,
 * name, comment, and for Event a trailing isLive flag.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.content.Labeled
import app.content.SportInfoParcelKt.describeSportInfo
import app.content.SportInfoParcelKt.writeSportInfo
import app.utils2.readBoolean as readBool
import app.utils2.writeBoolean as writeBool

sealed interface SportInfo : Labeled, Parcelable {

    val name: String?

    val comment: String?

    class Editorial(
        val contentId: String,
        override val name: String?,
        override val comment: String?,
    ) : SportInfo {

        // label is the content id, so two items with equal ids share a label even if their name or
        // comment differ.
        override val label: String
            get() = contentId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Editorial) return false
            if (contentId != other.contentId) return false
            if (name != other.name) return false
            if (comment != other.comment) return false
            return true
        }

        // Combines fields as 31 * result + next hash, with null counting as 0. For a null name and
        // comment the result is 31 * 31 * contentId.hashCode().
        override fun hashCode(): Int {
            var result = contentId.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (comment?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Editorial(contentId=$contentId, name=$name, comment=$comment)"

        // Both variants delegate describeContents to the shared describeSportInfo helper.
        override fun describeContents(): Int = describeSportInfo(this)

        override fun writeToParcel(parcel: Parcel, flags: Int) = writeSportInfo(this, parcel, flags)

        companion object CREATOR : Parcelable.Creator<Editorial> {
            override fun createFromParcel(parcel: Parcel): Editorial {
                return Editorial(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Editorial?> = arrayOfNulls(size)
        }
    }

    class Event(
        val contentId: String,
        override val name: String?,
        override val comment: String?,
        val isLive: Boolean,
    ) : SportInfo {

        override val label: String
            get() = contentId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Event) return false
            if (contentId != other.contentId) return false
            if (name != other.name) return false
            if (comment != other.comment) return false
            if (isLive != other.isLive) return false
            return true
        }

        override fun hashCode(): Int {
            var result = contentId.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (comment?.hashCode() ?: 0)
            // isLive adds 1 or 0 last, so two events differing only in liveness get hashes exactly
            // one apart.
            result = 31 * result + (if (isLive) 1 else 0)
            return result
        }

        override fun toString(): String = "Event(contentId=$contentId, name=$name, comment=$comment, isLive=$isLive)"

        override fun describeContents(): Int = describeSportInfo(this)

        /**
         * isLive is written after the shared fields, so createFromParcel reads it only after the
         * three strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            writeSportInfo(this, parcel, flags)
            parcel.writeBool(isLive)
        }

        companion object CREATOR : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel): Event {
                return Event(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readBool(),
                )
            }

            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }

}
