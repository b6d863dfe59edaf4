/*
 * Writes the four values shown in the payment-success dialog into a Parcel and reads them back in
 * the same order. All four go through writeParcelable, so nulls need no separate presence flag.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.domain.model.FilmInfo

/**
 * filmPurchaseOption and filmInfo must be non-null. The reader enforces this with !!, throwing if
 * either was stored as null.
 */
data class FilmPaymentSuccessDialogArgs(
    val filmPurchaseOption: FilmPurchaseOption,
    val filmInfo: FilmInfo,
    val promotionDiscount: PromotionDiscount?,
    val walletPurchase: WalletPurchase?,
) : Parcelable, ArgsValue {
    /**
     * Each value is written together with its class name, which readParcelable later resolves
     * through this class's class loader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(filmPurchaseOption, flags)
        parcel.writeParcelable(filmInfo, flags)
        parcel.writeParcelable(promotionDiscount, flags)
        parcel.writeParcelable(walletPurchase, flags)
    }

    /**
     * Returns 0 because no file descriptors are reported among the contents.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilmPaymentSuccessDialogArgs> =
            object : Parcelable.Creator<FilmPaymentSuccessDialogArgs> {
                override fun createFromParcel(parcel: Parcel) = FilmPaymentSuccessDialogArgs(
                    filmPurchaseOption = parcel.readParcelable(FilmPaymentSuccessDialogArgs::class.java.classLoader)!!,
                    filmInfo = parcel.readParcelable(FilmPaymentSuccessDialogArgs::class.java.classLoader)!!,
                    promotionDiscount = parcel.readParcelable(FilmPaymentSuccessDialogArgs::class.java.classLoader),
                    walletPurchase = parcel.readParcelable(FilmPaymentSuccessDialogArgs::class.java.classLoader),
                )

                // Returns an array of the requested size with every slot set to null.
                override fun newArray(size: Int) =
                    arrayOfNulls<FilmPaymentSuccessDialogArgs>(size)
            }
    }
}
