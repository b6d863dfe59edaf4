/*
 * Carries a promocode with an optional reason it was rejected, and can be passed between Android
 * components as a Parcelable. The promocode is written as a string and the reason through Java
 * serialization. The private constructor reads both back in that order, and CREATOR uses that
 * constructor.
 */
package ru.syreno.data.model.subscription

import android.os.Parcel
import android.os.Parcelable
import ru.syreno.data.model.payment.ValidateSubscriptionPromocodeReason

data class PromocodeError(
    @JvmField val promocode: String,
    @JvmField val reason: ValidateSubscriptionPromocodeReason?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promocode)
        // writeSerializable accepts only Serializable values, so the reason type must be
        // Serializable for this to compile.
        dest.writeSerializable(reason)
    }

    override fun describeContents() = 0

    /**
     * A null promocode makes the !! throw. The as? cast turns a null reason, or a value of any
     * other type, into null.
     */
    private constructor(parcel: Parcel) : this(
        promocode = parcel.readString()!!,
        reason = parcel.readSerializable() as? ValidateSubscriptionPromocodeReason
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromocodeError> {
            override fun createFromParcel(parcel: Parcel) = PromocodeError(parcel)
            override fun newArray(size: Int): Array<PromocodeError?> = arrayOfNulls(size)
        }
    }
}
