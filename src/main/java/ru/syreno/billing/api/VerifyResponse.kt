/*
 * Verification reply with one optional status string. Gson fills it from the "status" key, and it
 * is Parcelable for passing between components.
 */
package ru.syreno.billing.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class VerifyResponse(
    @b_2("status")
    val status: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so a missing status survives the
        // round trip.
        out.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<VerifyResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyResponse {
            return VerifyResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<VerifyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
