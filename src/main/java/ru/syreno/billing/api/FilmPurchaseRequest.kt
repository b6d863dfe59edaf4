/*
 * Film purchase request that Gson maps to and from JSON by the SerializedName keys, and that is
 * Parcelable for passing between Android components. writeToParcel and CREATOR must keep the same
 * field order.
 */
package ru.syreno.billing.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import java.math.BigDecimal

data class FilmPurchaseRequest(
    @b_2("serviceId")
    val serviceId: Int,

    @b_2("inAppProduct")
    val inAppProduct: String,

    @b_2("filmId")
    val filmId: String,

    @b_2("price")
    val price: BigDecimal,

    @b_2("monetizationModel")
    val monetizationModel: String,

    @b_2("productId")
    val productId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(serviceId)
        out.writeString(inAppProduct)
        out.writeString(filmId)
        // Writing the BigDecimal as Serializable keeps its exact digits and scale, which a double
        // would not.
        out.writeSerializable(price)
        out.writeString(monetizationModel)
        out.writeInt(productId)
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FilmPurchaseRequest> {
        override fun createFromParcel(parcel: Parcel): FilmPurchaseRequest {
            // Reads follow the write order: Int, String, String, BigDecimal, String, Int. A null
            // string read fails the !! check.
            return FilmPurchaseRequest(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FilmPurchaseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
