/*
 * A subscription tagged with SubscriptionType.PHONISH that carries only a phone, compared and
 * hashed by that phone and serialized as one nested Phone parcelable.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

class PhonishSubscription(
    var phone: Phone,
) : Subscription(SubscriptionType.PHONISH) {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable adds Phone's class name before its number; the reader loads it with
        // Phone's class loader and requires it to be non-null.
        parcel.writeParcelable(phone, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhonishSubscription) return false

        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        return phone.hashCode()
    }

    override fun toString(): String {
        return "PhonishSubscription(phone=$phone)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PhonishSubscription> {
            override fun createFromParcel(parcel: Parcel) = PhonishSubscription(
                phone = parcel.readParcelable<Phone>(Phone::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<PhonishSubscription>(size)
        }
    }
}
