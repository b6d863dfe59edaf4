/*
 * Wraps a Status so it can be returned as a SubscribeStatus, parcelled as a single nested
 * Parcelable.
 */
package com.yandex.plus.pay.model

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.SubscribeStatus

internal class PlusSubscriptionStatus(val status: Status) : SubscribeStatus {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(status, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlusSubscriptionStatus> {
        override fun createFromParcel(parcel: Parcel): PlusSubscriptionStatus {
            // The Status class loader lets the nested object be recreated. A null entry makes the
            // !! throw.
            return PlusSubscriptionStatus(parcel.readParcelable(Status::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PlusSubscriptionStatus?> = arrayOfNulls(size)
    }
}
