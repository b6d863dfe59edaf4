/*
 * Parcelable pair of an optional promotion Action and a required string id, written and read field
 * by field in the same order.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.syreno.data.model.promotions.Action

data class ActionAndCommunicationId(
    val action: Action?,
    val id: String
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, action first and then id; a null string in the id
     * slot makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Action>(Action::class.java.classLoader),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(action, flags)
        dest.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionAndCommunicationId> {
            override fun createFromParcel(parcel: Parcel): ActionAndCommunicationId {
                return ActionAndCommunicationId(parcel)
            }

            override fun newArray(size: Int): Array<ActionAndCommunicationId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
