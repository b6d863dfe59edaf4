/*
 * A Subscription of type NON_AUTO_RENEWABLE_REMAINDER, described only by a count of days and
 * written to a Parcel as one int.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

/**
 * days is not range-checked, so any int, including zero or a negative value, survives the parcel
 * round trip unchanged.
 */
data class NonAutoRenewableRemainderSubscription(
    val days: Int,
) : Subscription(
    type = SubscriptionType.NON_AUTO_RENEWABLE_REMAINDER
) {

    /**
     * The subscription type is not written. The CREATOR restores it because the constructor passes
     * a fixed type to Subscription.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(days)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonAutoRenewableRemainderSubscription> = object : Parcelable.Creator<NonAutoRenewableRemainderSubscription> {
            override fun createFromParcel(
                parcel: Parcel,
            ): NonAutoRenewableRemainderSubscription {
                return NonAutoRenewableRemainderSubscription(
                    days = parcel.readInt()
                )
            }

            override fun newArray(
                size: Int
            ): Array<NonAutoRenewableRemainderSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
