/*
 * A Subscription of type NON_AUTO_RENEWABLE bounded by start and end dates, written to a Parcel as
 * two longs of epoch milliseconds.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class NonAutoRenewableSubscription(
    val start: Date,
    val end: Date,
) : Subscription(
    type = SubscriptionType.NON_AUTO_RENEWABLE
) {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Date.time gives milliseconds since the epoch, so the dates are rebuilt exactly at
        // millisecond precision.
        parcel.writeLong(start.time)
        parcel.writeLong(end.time)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonAutoRenewableSubscription> = object : Parcelable.Creator<NonAutoRenewableSubscription> {
            override fun createFromParcel(
                parcel: Parcel,
            ): NonAutoRenewableSubscription {
                // start must be read before end to match the write order. Nothing here checks that
                // start comes before end.
                return NonAutoRenewableSubscription(
                    start = Date(parcel.readLong()),
                    end = Date(parcel.readLong()),
                )
            }

            override fun newArray(
                size: Int
            ): Array<NonAutoRenewableSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
