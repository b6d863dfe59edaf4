/*
 * Bundles a subscription purchase request into one navigation argument that survives being put
 * into a Parcel. The write method and the CREATOR share a strict positional layout in which each
 * field occupies the same slot on both sides. A field is stored as a nested Parcelable, as an enum
 * name, or as a presence int followed by the value's own fields.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchaseOrderId
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SubscriptionPromocode

/**
 * subscriptionOption is the only non-nullable field; the nine others are optional and round-trip
 * as null.
 */
data class ExecSubscriptionPaymentArgs(
    val subscriptionOption: SubscriptionOption,
    val filmInfo: FilmInfo?,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?,
    val contentPosition: ContentPosition?,
    val subscriptionPromocode: SubscriptionPromocode?,
    val validGiftAction: ValidGiftAction?,
    val paymentCard: PaymentCard?,
    val purchaseOrderId: PurchaseOrderId?
) : Parcelable, ArgsValue {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(subscriptionOption, flags)
        out.writeParcelable(filmInfo, flags)
        if (filmReferrer == null) out.writeInt(0)
        else {
            out.writeInt(1)
            filmReferrer.writeToParcel(out, flags)
        }
        if (fromBlock == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(fromBlock.name)
        }
        if (purchasePage == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(purchasePage.name)
        }
        // contentPosition is written through its own writeToParcel behind a 0/1 flag, matching the
        // ContentPosition.CREATOR read at the same slot.
        if (contentPosition == null) out.writeInt(0)
        else {
            out.writeInt(1)
            contentPosition.writeToParcel(out, flags)
        }
        // These three go through writeParcelable, which records the class name, so they are read
        // back with the args class loader rather than behind a presence flag.
        out.writeParcelable(subscriptionPromocode, flags)
        out.writeParcelable(validGiftAction, flags)
        out.writeParcelable(paymentCard, flags)
        // For example, a null purchaseOrderId writes only 0, and createFromParcel then skips
        // PurchaseOrderId.CREATOR and passes null.
        if (purchaseOrderId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            purchaseOrderId.writeToParcel(out, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExecSubscriptionPaymentArgs> =
            object : Parcelable.Creator<ExecSubscriptionPaymentArgs> {
                // Reads must mirror writeToParcel exactly; the first value is forced non-null with
                // !!, and enum names unknown to FromBlock or PurchasePage make valueOf throw.
                override fun createFromParcel(`in`: Parcel): ExecSubscriptionPaymentArgs =
                    ExecSubscriptionPaymentArgs(
                        `in`.readParcelable(ExecSubscriptionPaymentArgs::class.java.classLoader)!!,
                        `in`.readParcelable(ExecSubscriptionPaymentArgs::class.java.classLoader),
                        if (`in`.readInt() == 0) null else FilmReferrer.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else FromBlock.valueOf(`in`.readString()!!),
                        if (`in`.readInt() == 0) null else PurchasePage.valueOf(`in`.readString()!!),
                        if (`in`.readInt() == 0) null else ContentPosition.CREATOR.createFromParcel(`in`),
                        `in`.readParcelable(ExecSubscriptionPaymentArgs::class.java.classLoader),
                        `in`.readParcelable(ExecSubscriptionPaymentArgs::class.java.classLoader),
                        `in`.readParcelable(ExecSubscriptionPaymentArgs::class.java.classLoader),
                        if (`in`.readInt() == 0) null else PurchaseOrderId.CREATOR.createFromParcel(`in`)
                    )

                // Used by the framework for typed arrays of these args; slots start as null.
                override fun newArray(size: Int): Array<ExecSubscriptionPaymentArgs?> = arrayOfNulls(size)
            }
    }
}
