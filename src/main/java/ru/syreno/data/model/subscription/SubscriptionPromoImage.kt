/*
 * Wraps a single nullable picture URL, parsed by Gson from the pictureUrl key and passed through
 * Parcels as one string.
 */
package ru.syreno.data.model.subscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionPromoImage(
    @field:SerializedName("pictureUrl") val imageUrl: String?
) : Parcelable {

    /**
     * Private, so only CREATOR builds an instance from a Parcel; it reads the one string that
     * writeToParcel wrote, and a null URL comes back as null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPromoImage> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPromoImage {
            return SubscriptionPromoImage(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionPromoImage?> {
            return arrayOfNulls(size)
        }
    }

}
