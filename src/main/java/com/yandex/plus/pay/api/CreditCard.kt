/*
 * Holds card fields as strings and moves them through a Parcel as five strings in declaration
 * order. createFromParcel must read them in the same order that writeToParcel writes them. Each
 * read is non-null asserted, so a parcel with a missing field throws instead of producing a card.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

data class CreditCard(
    val cardNumber: String,
    val cvn: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cardHolder: String,
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // This order is the wire format. All five fields are strings, so reordering these writes
        // without changing the reads would swap values without any error.
        dest.writeString(cardNumber)
        dest.writeString(cvn)
        dest.writeString(expirationMonth)
        dest.writeString(expirationYear)
        dest.writeString(cardHolder)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCard> = object : Parcelable.Creator<CreditCard> {
            override fun createFromParcel(
                parcel: Parcel
            ): CreditCard {
                return CreditCard(
                    cardNumber = parcel.readString()!!,
                    cvn = parcel.readString()!!,
                    expirationMonth = parcel.readString()!!,
                    expirationYear = parcel.readString()!!,
                    cardHolder = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<CreditCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
