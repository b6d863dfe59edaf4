/*
 * Carries everything a film payment screen needs as one navigation argument and moves it across a
 * Parcel. writeToParcel writes the fields in declaration order, and the CREATOR reads them back in
 * that same order. The two sides form one positional format with no field names. Parcelable fields
 * go through writeParcelable, while nullable fields that have their own writeToParcel or are
 * stored by name get an int presence flag first.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.PurchasePage

/**
 * Only filmPurchaseOption is required; every other field may be null and is restored as null when
 * its presence flag is 0 or its parcelable slot is empty.
 */
data class ExecFilmPaymentArgs(
    val filmPurchaseOption: FilmPurchaseOption,
    val filmInfo: FilmInfo?,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?,
    val paymentCard: PaymentCard?,
    val cashbackOption: CashbackOption?,
    val paymentSession: PaymentSession?,
    val walletPurchase: WalletPurchase?,
    val bundleData: BundleData?
) : Parcelable, ArgsValue {
    override fun describeContents(): Int = 0

    /**
     * Adding, removing or reordering a field here must be matched by the same change in
     * createFromParcel, otherwise every later read picks up the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(filmPurchaseOption, flags)
        out.writeParcelable(filmInfo, flags)
        // Writes 0 for null, or 1 followed by the referrer's own fields; createFromParcel checks
        // this int before calling FilmReferrer.CREATOR.
        if (filmReferrer == null) out.writeInt(0)
        else {
            out.writeInt(1)
            filmReferrer.writeToParcel(out, flags)
        }
        if (fromBlock == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // Stored by constant name, so renaming a constant makes valueOf fail when reading a
            // parcel written earlier.
            out.writeString(fromBlock.name)
        }
        if (purchasePage == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(purchasePage.name)
        }
        out.writeParcelable(paymentCard, flags)
        if (cashbackOption == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(cashbackOption.name)
        }
        if (paymentSession == null) out.writeInt(0)
        else {
            out.writeInt(1)
            paymentSession.writeToParcel(out, flags)
        }
        out.writeParcelable(walletPurchase, flags)
        if (bundleData == null) out.writeInt(0)
        else {
            out.writeInt(1)
            bundleData.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExecFilmPaymentArgs> =
            object : Parcelable.Creator<ExecFilmPaymentArgs> {
                // The non-null assertion on the first read throws if the purchase option slot was
                // empty.
                override fun createFromParcel(`in`: Parcel): ExecFilmPaymentArgs =
                    ExecFilmPaymentArgs(
                        `in`.readParcelable(ExecFilmPaymentArgs::class.java.classLoader)!!,
                        `in`.readParcelable(ExecFilmPaymentArgs::class.java.classLoader),
                        if (`in`.readInt() == 0) null else FilmReferrer.CREATOR.createFromParcel(`in`),
                        if (`in`.readInt() == 0) null else FromBlock.valueOf(`in`.readString()!!),
                        if (`in`.readInt() == 0) null else PurchasePage.valueOf(`in`.readString()!!),
                        `in`.readParcelable(ExecFilmPaymentArgs::class.java.classLoader),
                        if (`in`.readInt() == 0) null else CashbackOption.valueOf(`in`.readString()!!),
                        if (`in`.readInt() == 0) null else PaymentSession.CREATOR.createFromParcel(`in`),
                        `in`.readParcelable(ExecFilmPaymentArgs::class.java.classLoader),
                        if (`in`.readInt() == 0) null else BundleData.CREATOR.createFromParcel(`in`)
                    )

                override fun newArray(size: Int): Array<ExecFilmPaymentArgs?> = arrayOfNulls(size)
            }
    }
}
