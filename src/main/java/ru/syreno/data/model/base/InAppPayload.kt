/*
 * In-app product name and trial length, read from JSON and passed through a Parcel. writeToParcel
 * and the Parcel constructor both handle the string first and the nullable int second.
 */
package ru.syreno.data.model.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

import app.utils2.readNullableInt
import app.utils2.writeNullableInt

data class InAppPayload(
    @b_2("inAppProduct")
    val inAppProduct: String?,
    @b_2("trialDays")
    val trialDays: Int?
) : Parcelable {
    constructor(source: Parcel) : this(
    source.readString(),
    source.readNullableInt()
)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inAppProduct)
        dest.writeNullableInt(trialDays)
    }

    /**
     * With a no-arg constructor Gson builds the object first, so any key missing from the JSON
     * stays null.
     */
    constructor(): this(null, null)

    /**
     * Naming the companion CREATOR makes it the Parcelable creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<InAppPayload> {
        override fun createFromParcel(source: Parcel): InAppPayload = InAppPayload(source)
        override fun newArray(size: Int): Array<InAppPayload?> = arrayOfNulls(size)
    }
}
