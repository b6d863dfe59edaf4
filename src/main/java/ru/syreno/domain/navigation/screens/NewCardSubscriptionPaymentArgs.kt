/*
 * Bundles a required subscription option with an optional film info, referrer, block, page,
 * content position, promocode and gift action into a Parcelable argument object. writeToParcel and
 * CREATOR.createFromParcel share one positional format. Parcelable-typed fields go through
 * writeParcelable, and enums are written as a presence int plus the constant name. FilmReferrer
 * and ContentPosition are written as a presence int plus their own writeToParcel. Any change to
 * the field list must be made identically in both methods.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.gift.ValidGiftAction
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SubscriptionPromocode

data class NewCardSubscriptionPaymentArgs(
    val subscriptionOption: SubscriptionOption,
    val filmInfo: FilmInfo?,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?,
    val contentPosition: ContentPosition?,
    val subscriptionPromocode: SubscriptionPromocode?,
    val validGiftAction: ValidGiftAction?
) : Parcelable, ArgsValue {

    override fun describeContents() = 0

    /**
     * Write order: subscriptionOption, filmInfo, flagged filmReferrer, flagged fromBlock name,
     * flagged purchasePage name, flagged contentPosition, subscriptionPromocode, validGiftAction.
     * A null flagged field writes only the int 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(subscriptionOption, flags)
        out.writeParcelable(filmInfo, flags)
        if (filmReferrer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            filmReferrer.writeToParcel(out, flags)
        }
        if (fromBlock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(fromBlock.name)
        }
        if (purchasePage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(purchasePage.name)
        }
        // After a flag of 1, ContentPosition writes its own fields and is read back through
        // ContentPosition.CREATOR. After a flag of 0, nothing follows.
        if (contentPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentPosition.writeToParcel(out, flags)
        }
        // The promocode and the gift action go last through writeParcelable, which carries its own
        // null marker, so both may be null without a flag.
        out.writeParcelable(subscriptionPromocode, flags)
        out.writeParcelable(validGiftAction, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewCardSubscriptionPaymentArgs> =
            object : Parcelable.Creator<NewCardSubscriptionPaymentArgs> {
                override fun createFromParcel(parcel: Parcel) = NewCardSubscriptionPaymentArgs(
                    subscriptionOption = parcel.readParcelable(NewCardSubscriptionPaymentArgs::class.java.classLoader)!!,
                    filmInfo = parcel.readParcelable(NewCardSubscriptionPaymentArgs::class.java.classLoader),
                    filmReferrer = if (parcel.readInt() != 0) FilmReferrer.CREATOR.createFromParcel(parcel) else null,
                    fromBlock = if (parcel.readInt() != 0) FromBlock.valueOf(parcel.readString()!!) else null,
                    purchasePage = if (parcel.readInt() != 0) PurchasePage.valueOf(parcel.readString()!!) else null,
                    contentPosition = if (parcel.readInt() != 0) ContentPosition.CREATOR.createFromParcel(parcel) else null,
                    subscriptionPromocode = parcel.readParcelable(NewCardSubscriptionPaymentArgs::class.java.classLoader),
                    validGiftAction = parcel.readParcelable(NewCardSubscriptionPaymentArgs::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<NewCardSubscriptionPaymentArgs?>(size)
            }
    }
}
