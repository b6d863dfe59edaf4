/*
 * Describes one film purchase: when it was made, its watching windows in days and hours,
 * monetization model, product, status, watch progress and licence flag. Gson fills it by
 * serialized names. Parcelable support copies it between Android components, and the private
 * parcel constructor reads fields in the order writeToParcel writes them. The derived isExpired
 * and isAvailable use the model, watch status and licence to decide whether the film can still be
 * watched.
 */
package ru.syreno.data.model.purchases

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import java.util.Date
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.ProductType
import ru.syreno.data.model.payment.FilmPurchaseStatus
import mapping.ParcelUtils

data class Purchase(
    @b_2("id")
    val purchaseId: String?,
    @b_2("createdDate")
    val createdDate: Date,
    @b_2("daysToStartWatching")
    val daysToStartWatching: Int,
    @b_2("hoursToEndWatching")
    val hoursToEndWatching: Int,
    @b_2("hoursToStartWatching")
    val hoursToStartWatching: Int,
    @b_2("monetizationModel")
    val monetizationModel: MonetizationModel,
    @b_2("productId")
    val productId: Int,
    @b_2("product")
    val productType: ProductType?,
    @b_2("status")
    val status: FilmPurchaseStatus,
    @b_2("isUnholdAvailable")
    val isUnholdAvailable: Boolean,
    @b_2("watchProgressPercent")
    val watchProgressPercent: Int,
    @b_2("watchProgressPosition")
    var watchProgressPosition: Int,
    @b_2("watchStatus")
    val watchStatus: WatchStatus?,
    @b_2("hasLicense")
    val hasLicense: Boolean
) : Parcelable {

    /**
     * Rebuilds a purchase in exactly the order writeToParcel writes it. Nullable fields are read
     * with as?, but monetizationModel and status use a plain cast into non-null types, so the
     * parcel must hold a value for them.
     */
    private constructor(parcel: Parcel) : this(
        purchaseId = parcel.readString(),
        createdDate = Date(parcel.readLong()),
        daysToStartWatching = parcel.readInt(),
        hoursToEndWatching = parcel.readInt(),
        hoursToStartWatching = parcel.readInt(),
        monetizationModel = parcel.readSerializable() as MonetizationModel,
        productId = parcel.readInt(),
        productType = parcel.readSerializable() as? ProductType,
        status = parcel.readSerializable() as FilmPurchaseStatus,
        isUnholdAvailable = ParcelUtils.readBoolean(parcel),
        watchProgressPercent = parcel.readInt(),
        watchProgressPosition = parcel.readInt(),
        watchStatus = parcel.readSerializable() as? WatchStatus,
        hasLicense = ParcelUtils.readBoolean(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(purchaseId)
        // The date travels as milliseconds since the epoch and is rebuilt with Date(long).
        parcel.writeLong(createdDate.time)
        parcel.writeInt(daysToStartWatching)
        parcel.writeInt(hoursToEndWatching)
        parcel.writeInt(hoursToStartWatching)
        parcel.writeSerializable(monetizationModel)
        parcel.writeInt(productId)
        parcel.writeSerializable(productType)
        parcel.writeSerializable(status)
        ParcelUtils.writeBoolean(parcel, isUnholdAvailable)
        parcel.writeInt(watchProgressPercent)
        parcel.writeInt(watchProgressPosition)
        parcel.writeSerializable(watchStatus)
        ParcelUtils.writeBoolean(parcel, hasLicense)
    }

    /**
     * Only TVOD purchases can expire. A TVOD purchase with watchStatus EXPIRED gives true, while
     * the same status under any other model, or a null watchStatus, gives false.
     */
    val isExpired: Boolean
        get() {
            return monetizationModel == MonetizationModel.TVOD && watchStatus == WatchStatus.EXPIRED
        }

    /**
     * A purchase is available while its licence holds and it has not expired.
     */
    val isAvailable: Boolean
        get() = hasLicense && !isExpired

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Purchase> {
        override fun createFromParcel(parcel: Parcel): Purchase {
            return Purchase(parcel)
        }

        override fun newArray(size: Int): Array<Purchase?> {
            return arrayOfNulls(size)
        }
    }
}
