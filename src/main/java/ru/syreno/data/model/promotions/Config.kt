/*
 * Holds the view parameters and buttons of a promotion screen, reached through Action.NextScreen,
 * and parcels them as a nested Parcelable followed by a typed list.
 */
package ru.syreno.data.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("viewParams") val viewParams: ViewParams? = null,
    @SerializedName("buttons") val buttons: List<Button>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(viewParams, flags)
        // writeTypedList stores a null list as length -1, and createTypedArrayList returns null
        // for it, so a missing buttons list stays null after a round trip.
        parcel.writeTypedList(buttons)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            override fun createFromParcel(source: Parcel): Config = Config(
                source.readParcelable(ViewParams::class.java.classLoader),
                source.createTypedArrayList(Button.CREATOR)
            )

            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }
}
