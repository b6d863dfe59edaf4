/*
 * Wraps an integer person id as a Parcelable value. Equality, hashing and toString depend on that
 * id alone, and the value is written and read as one int.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

class PersonId(
    val id: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonId) return false
        return id == other.id
    }

    /**
     * Int.hashCode is the value itself, so PersonId(42) hashes to 42.
     */
    override fun hashCode() = id.hashCode()

    override fun toString() = "PersonId(id=$id)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonId> = PersonIdParcelCreator()
    }

    private class PersonIdParcelCreator : Parcelable.Creator<PersonId> {
        override fun createFromParcel(parcel: Parcel): PersonId {
            val id = parcel.readInt()

            return PersonId(id)
        }

        override fun newArray(size: Int): Array<PersonId?> = arrayOfNulls(size)
    }
}
