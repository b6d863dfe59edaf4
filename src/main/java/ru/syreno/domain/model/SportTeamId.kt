/*
 * Wraps a team id string as a Parcelable value, and its private creator reads back the single
 * string that writeToParcel writes.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SportTeamId(val id: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(id)

    companion object {
        // @JvmField exposes CREATOR as a static Java field, which is where the Android framework
        // looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<SportTeamId> = SportTeamIdCreator()

        private class SportTeamIdCreator : Parcelable.Creator<SportTeamId> {
            override fun newArray(size: Int) = arrayOfNulls<SportTeamId?>(size)

            // The !! throws if the parcel holds null at this position.
            override fun createFromParcel(parcel: Parcel) = SportTeamId(parcel.readString()!!)
        }
    }
}
