/*
 * A bound payment method of the YANDEX_MONEY type, holding an id and a number, parceled as two
 * strings in a fixed order.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

data class BoundYandexMoneyInfo internal constructor(
    val id: String,
    val number: String,
) : BoundPayInfo(PaymentMethodType.YANDEX_MONEY) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<BoundYandexMoneyInfo> {
        /**
         * Both strings are read with !!, so a parcel carrying a null id or number fails with a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): BoundYandexMoneyInfo = BoundYandexMoneyInfo(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BoundYandexMoneyInfo?> = arrayOfNulls(size)
    }
}
