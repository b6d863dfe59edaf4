/*
 * Packs the values for one film purchase into a Parcel and rebuilds them, so they can be passed
 * around as a Parcelable. writeToParcel writes the fields in one fixed sequence, and
 * CREATOR.createFromParcel reads them back in exactly that sequence. A Parcel stores no field
 * names, so any field that is added, removed or moved must change both sides together. Three
 * required fields come first, followed by eleven optional ones.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.payment.PaymentState
import ru.syreno.data.model.payment.WalletPurchase
import ru.syreno.domain.model.BundleData
import ru.syreno.domain.model.CashbackOption
import ru.syreno.domain.model.ContentPosition
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.model.Promocode
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel

/**
 * Only the first three properties are required; every other one defaults to null and may be left
 * out by callers.
 */
data class FilmPaymentArgs(
    val filmPurchaseOption: FilmPurchaseOption,
    val paymentState: PaymentState,
    val filmId: FilmId,
    val bundleData: BundleData? = null,
    val walletPurchase: WalletPurchase? = null,
    val promocode: Promocode? = null,
    val cashbackOption: CashbackOption? = null,
    val paymentSession: PaymentSession? = null,
    val seasonEpisodeModel: SeasonEpisodeModel? = null,
    val paymentCard: PaymentCard? = null,
    val contentPosition: ContentPosition? = null,
    val fromBlock: FromBlock? = null,
    val purchasePage: PurchasePage? = null,
    val filmReferrer: FilmReferrer? = null
) : Parcelable, ArgsValue {
    /**
     * Optional values are stored in two ways. walletPurchase and paymentCard go through
     * writeParcelable, which records a null itself. The rest get an explicit int flag first: 0
     * when absent, or 1 followed by the value. For example, a null bundleData adds only the int 0,
     * and the reader, seeing 0, moves straight on to walletPurchase.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(filmPurchaseOption, flags)
        // Enums are stored by constant name and restored with valueOf. A name with no matching
        // constant at read time throws IllegalArgumentException.
        parcel.writeString(paymentState.name)
        // FilmId writes its own fields inline, with no flag and no class name. This only works
        // because filmId is non-null and the reader calls FilmId.CREATOR directly.
        filmId.writeToParcel(parcel, flags)
        // Nullable values are preceded by a 0/1 presence flag
        if (bundleData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bundleData.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(walletPurchase, flags)
        if (promocode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promocode.writeToParcel(parcel, flags)
        }
        if (cashbackOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(cashbackOption.name)
        }
        if (paymentSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentSession.writeToParcel(parcel, flags)
        }
        if (seasonEpisodeModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seasonEpisodeModel.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(paymentCard, flags)
        if (contentPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentPosition.writeToParcel(parcel, flags)
        }
        if (fromBlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(fromBlock.name)
        }
        if (purchasePage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(purchasePage.name)
        }
        if (filmReferrer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filmReferrer.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are reported among the contents.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilmPaymentArgs> = object : Parcelable.Creator<FilmPaymentArgs> {
            // Each `readInt() == 0` check consumes the presence flag before the value itself is
            // read. The required parcelables are forced with !!, so a parcel holding null for
            // filmPurchaseOption throws NullPointerException instead of producing an object. The
            // last argument tests `!= 0` with its branches swapped, which behaves the same as the
            // other checks.
            override fun createFromParcel(parcel: Parcel) = FilmPaymentArgs(
                filmPurchaseOption = parcel.readParcelable(FilmPaymentArgs::class.java.classLoader)!!,
                paymentState = PaymentState.valueOf(parcel.readString()!!),
                filmId = FilmId.CREATOR.createFromParcel(parcel),
                bundleData = if (parcel.readInt() == 0) null else BundleData.CREATOR.createFromParcel(parcel),
                walletPurchase = parcel.readParcelable(FilmPaymentArgs::class.java.classLoader),
                promocode = if (parcel.readInt() == 0) null else Promocode.CREATOR.createFromParcel(parcel),
                cashbackOption = if (parcel.readInt() == 0) null else CashbackOption.valueOf(parcel.readString()!!),
                paymentSession = if (parcel.readInt() == 0) null else PaymentSession.CREATOR.createFromParcel(parcel),
                seasonEpisodeModel = if (parcel.readInt() == 0) null else SeasonEpisodeModel.CREATOR.createFromParcel(parcel),
                paymentCard = parcel.readParcelable(FilmPaymentArgs::class.java.classLoader),
                contentPosition = if (parcel.readInt() == 0) null else ContentPosition.CREATOR.createFromParcel(parcel),
                fromBlock = if (parcel.readInt() == 0) null else FromBlock.valueOf(parcel.readString()!!),
                purchasePage = if (parcel.readInt() == 0) null else PurchasePage.valueOf(parcel.readString()!!),
                filmReferrer = if (parcel.readInt() != 0) FilmReferrer.CREATOR.createFromParcel(parcel) else null,
            )

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int) = arrayOfNulls<FilmPaymentArgs>(size)
        }
    }
}
