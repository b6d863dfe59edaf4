/*
 * Pairs a person with optional role text, filled from JSON via Gson names and flattenable into an
 * Android Parcel; the private constructor, reached through CREATOR, must read fields in the order
 * writeToParcel writes them: person, then roleDetails.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import host.ParcelUtils
import items.ListItem
import ru.syreno.data.model.Person

data class Participant(
    @b_2("person") val person: Person,
    @b_2("roleDetails") val roleDetails: String?
) : ListItem, Parcelable {

    private constructor(parcel: Parcel) : this(
        ParcelUtils.readParcelable(Person::class.java, parcel),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(person, flags)
        // A null roleDetails survives the round trip, since readString returns null for it.
        parcel.writeString(roleDetails)
    }

    companion object CREATOR : Parcelable.Creator<Participant> {
        override fun createFromParcel(parcel: Parcel): Participant {
            return Participant(parcel)
        }

        override fun newArray(size: Int): Array<Participant?> {
            return arrayOfNulls(size)
        }
    }
}
