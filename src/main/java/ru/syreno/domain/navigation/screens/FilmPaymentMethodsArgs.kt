/*
 * Writes the purchase option, film details and optional payment context for the payment-methods
 * step into a Parcel and reads them back. writeToParcel writes nine fields in a fixed order inside
 * a with(parcel) block, and CREATOR.createFromParcel reads them in the same order. The two sides
 * must stay aligned because each read simply takes the next data in the Parcel. Only
 * filmPurchaseOption is required; the other eight are nullable.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.Promocode
import ru.syreno.domain.model.PurchasePage

/**
 * No property has a default value, so every argument must be passed explicitly, with null where a
 * value is absent.
 */
data class FilmPaymentMethodsArgs(
    val filmPurchaseOption: FilmPurchaseOption,
    val filmInfo: FilmInfo?,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?,
    val promocode: Promocode?,
    val cashbackOption: CashbackOption?,
    val paymentSession: PaymentSession?,
    val bundleData: BundleData?
) : Parcelable, ArgsValue {
    /**
     * Inside with(parcel), `this` is the Parcel, which is why the nested writeToParcel calls pass
     * this. filmPurchaseOption and filmInfo go through writeParcelable, which stores the class
     * name and handles null itself, so filmInfo needs no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(filmPurchaseOption, flags)
            writeParcelable(filmInfo, flags)
            // Nullable values are preceded by a 0/1 presence flag
            if (filmReferrer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                filmReferrer.writeToParcel(this, flags)
            }
            if (fromBlock == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // fromBlock, purchasePage and cashbackOption are written as enum names and rebuilt
                // with valueOf. On read, each string must match an existing constant or valueOf
                // throws.
                writeString(fromBlock.name)
            }
            if (purchasePage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(purchasePage.name)
            }
            if (promocode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                promocode.writeToParcel(this, flags)
            }
            if (cashbackOption == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(cashbackOption.name)
            }
            if (paymentSession == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentSession.writeToParcel(this, flags)
            }
            if (bundleData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bundleData.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are reported among the contents.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilmPaymentMethodsArgs> = object : Parcelable.Creator<FilmPaymentMethodsArgs> {
            // The reads mirror the writes. When promocode is present, the parcel holds int 1
            // followed by Promocode's own data, which the readInt check and Promocode.CREATOR
            // consume in that order. The final bundleData test uses `!= 0` with its branches
            // swapped, which behaves the same as the `== 0` form above it.
            override fun createFromParcel(parcel: Parcel) = FilmPaymentMethodsArgs(
                filmPurchaseOption = parcel.readParcelable(FilmPaymentMethodsArgs::class.java.classLoader)!!,
                filmInfo = parcel.readParcelable(FilmPaymentMethodsArgs::class.java.classLoader),
                filmReferrer = if (parcel.readInt() == 0) null else FilmReferrer.CREATOR.createFromParcel(parcel),
                fromBlock = if (parcel.readInt() == 0) null else FromBlock.valueOf(parcel.readString()!!),
                purchasePage = if (parcel.readInt() == 0) null else PurchasePage.valueOf(parcel.readString()!!),
                promocode = if (parcel.readInt() == 0) null else Promocode.CREATOR.createFromParcel(parcel),
                cashbackOption = if (parcel.readInt() == 0) null else CashbackOption.valueOf(parcel.readString()!!),
                paymentSession = if (parcel.readInt() == 0) null else PaymentSession.CREATOR.createFromParcel(parcel),
                bundleData = if (parcel.readInt() != 0) BundleData.CREATOR.createFromParcel(parcel) else null)

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<FilmPaymentMethodsArgs>(size)
        }
    }
}
