/*
 * Bundles a required film purchase option with optional film info, referrer, block, page, cashback
 * option, payment session, wallet purchase and bundle data into a Parcelable argument object.
 * writeToParcel and CREATOR.createFromParcel share one positional format with three encodings.
 * Parcelable-typed fields go through writeParcelable. Enum fields are written as a presence int
 * plus the constant name. The remaining types are written as a presence int plus their own
 * writeToParcel. Adding, removing or reordering a field means changing both methods in step.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PurchasePage

data class NewCardFilmPaymentArgs(
    val purchaseOption: FilmPurchaseOption,
    val filmInfo: FilmInfo?,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?,
    val cashbackOption: CashbackOption?,
    val paymentSession: PaymentSession?,
    val walletPurchase: WalletPurchase?,
    val bundleData: BundleData?
) : Parcelable, ArgsValue {

    override fun describeContents() = 0

    /**
     * Write order: purchaseOption, filmInfo, flagged filmReferrer, flagged fromBlock name, flagged
     * purchasePage name, flagged cashbackOption name, flagged paymentSession, walletPurchase,
     * flagged bundleData. For example, a null fromBlock writes only the int 0, and the reader then
     * moves straight on to the purchasePage flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(purchaseOption, flags)
        out.writeParcelable(filmInfo, flags)
        // A flag of 0 alone marks null. A flag of 1 is followed by the referrer's own fields,
        // which FilmReferrer.CREATOR reads back.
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
        // Enum values travel by constant name, so a name with no matching CashbackOption constant
        // makes valueOf throw IllegalArgumentException on read.
        if (cashbackOption == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(cashbackOption.name)
        }
        if (paymentSession == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentSession.writeToParcel(out, flags)
        }
        // walletPurchase needs no flag, because writeParcelable records null itself and
        // readParcelable returns null for it.
        out.writeParcelable(walletPurchase, flags)
        if (bundleData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bundleData.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewCardFilmPaymentArgs> = object : Parcelable.Creator<NewCardFilmPaymentArgs> {
            override fun createFromParcel(parcel: Parcel) = NewCardFilmPaymentArgs(
                purchaseOption = parcel.readParcelable(NewCardFilmPaymentArgs::class.java.classLoader)!!,
                filmInfo = parcel.readParcelable(NewCardFilmPaymentArgs::class.java.classLoader),
                filmReferrer = if (parcel.readInt() != 0) FilmReferrer.CREATOR.createFromParcel(parcel) else null,
                fromBlock = if (parcel.readInt() != 0) FromBlock.valueOf(parcel.readString()!!) else null,
                purchasePage = if (parcel.readInt() != 0) PurchasePage.valueOf(parcel.readString()!!) else null,
                cashbackOption = if (parcel.readInt() != 0) CashbackOption.valueOf(parcel.readString()!!) else null,
                paymentSession = if (parcel.readInt() != 0) PaymentSession.CREATOR.createFromParcel(parcel) else null,
                walletPurchase = parcel.readParcelable(NewCardFilmPaymentArgs::class.java.classLoader),
                bundleData = if (parcel.readInt() != 0) BundleData.CREATOR.createFromParcel(parcel) else null,
            )

            override fun newArray(size: Int) = arrayOfNulls<NewCardFilmPaymentArgs?>(size)
        }
    }
}
