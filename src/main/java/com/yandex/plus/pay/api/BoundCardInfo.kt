/*
 * A bound card payment method, holding an id, a number and a system string. It is parceled as
 * three strings in a fixed order, and all three are required when read back.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

data class BoundCardInfo internal constructor(
    val id: String,
    val number: String,
    val system: String,
) : BoundPayInfo(PaymentMethodType.CARD) {

    /**
     * Computed once, on first access, by matching system without regard to case against each
     * CardSystem's system value, so "abc" and "ABC" resolve to the same entry; if nothing matches,
     * the result is UNKNOWN.
     */
    val cardSystem: CardSystem by lazy {
        CardSystem.values().find { system.equals(it.system, true) } ?: CardSystem.UNKNOWN
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeString(system)
    }

    companion object CREATOR : Parcelable.Creator<BoundCardInfo> {
        override fun createFromParcel(parcel: Parcel): BoundCardInfo = BoundCardInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BoundCardInfo?> = arrayOfNulls(size)
    }
}
