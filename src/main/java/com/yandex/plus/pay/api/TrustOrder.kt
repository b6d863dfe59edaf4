/*
 * Carries one payment order through Android parcels, writing enum fields as their string codes and
 * the creation date as ISO-formatted text. createFromParcel reads the fields back in the same
 * order they were written. An unrecognised payment type string becomes UNKNOWN. An unrecognised
 * status throws BillingParseException, so one bad status makes the whole order unreadable.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import app.utils.DateFormats
import java.math.BigDecimal
import java.util.Date

data class TrustOrder(
    val orderId: Int,
    val paidDays: Int,
    val trialPayment: Boolean,
    val debitAmount: BigDecimal?,
    val currencyCode: String?,
    val paymentMethodType: String?,
    val subscriptionPaymentType: SubscriptionPaymentType?,
    val status: PaymentStatus,
    val created: Date?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderId)
        parcel.writeInt(paidDays)
        // The boolean is stored as byte 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (trialPayment) 1 else 0)
        // BigDecimal is Serializable, and a null amount is written and read back as null.
        parcel.writeSerializable(debitAmount)
        parcel.writeString(currencyCode)
        parcel.writeString(paymentMethodType)
        // A null payment type is written as a null string, and the reader's ?.let turns it back
        // into null rather than UNKNOWN.
        parcel.writeString(subscriptionPaymentType?.type)
        parcel.writeString(status.str)
        parcel.writeString(created?.let { date ->
            // Per-thread formatter, since SimpleDateFormat is not thread-safe
            val dateFormat = DateFormats.ISO_FORMAT.formatHolder.get()!!
            dateFormat.format(date)
        })
    }

    companion object CREATOR : Parcelable.Creator<TrustOrder> {
        override fun createFromParcel(parcel: Parcel): TrustOrder = TrustOrder(
            orderId = parcel.readInt(),
            paidDays = parcel.readInt(),
            trialPayment = parcel.readByte().let { it.toInt() != 0 },
            debitAmount = parcel.readSerializable() as BigDecimal?,
            currencyCode = parcel.readString(),
            paymentMethodType = parcel.readString(),
            subscriptionPaymentType = parcel.readString()?.let { rawType ->
                SubscriptionPaymentType.values().find { it.type == rawType } ?: SubscriptionPaymentType.UNKNOWN
            },
            status = parcel.readString().let { rawStatus ->
                PaymentStatus.values().find { it.str == rawStatus }
                    ?: throw BillingParseException("Unknown PaymentStatus $rawStatus")
            },
            created = parcel.readString()?.let { DateFormats.ISO_FORMAT.parse2(it) }
        )

        override fun newArray(size: Int): Array<TrustOrder?> = arrayOfNulls(size)
    }
}
