/*
 * Holds one alternative payment way with its price details and requirements. Gson reads it from
 * JSON, and Android passes it between components as a Parcelable. The private Parcel constructor
 * must read the fields in the same order that writeToParcel writes them: payment way, price, then
 * requirement names.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import host.ParcelUtils
import ru.syreno.data.model.PriceDetails

data class AlternativePaymentWay(

    @field:b_2("paymentWay")
    val paymentWay: PaymentWay,

    @field:b_2("price")
    val priceDetails: PriceDetails,

    @field:b_2("requirements")
    val requirements: List<PaymentWayRequirements>
) : Parcelable {

    /**
     * The !! throws NullPointerException if the string list slot is null, and valueOf throws
     * IllegalArgumentException for a name with no PaymentWayRequirements constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as PaymentWay,
        ParcelUtils.readParcelable(PriceDetails::class.java, parcel),
        parcel.createStringArrayList()!!.map { PaymentWayRequirements.valueOf(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(paymentWay)
        writeParcelable(priceDetails, flags)
        // Requirements travel as their enum names, which the constructor turns back into constants
        // with valueOf.
        writeStringList(requirements.map { it.name })
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlternativePaymentWay> {

        override fun createFromParcel(parcel: Parcel): AlternativePaymentWay = AlternativePaymentWay(parcel)

        override fun newArray(size: Int): Array<AlternativePaymentWay?> = arrayOfNulls(size)
    }
}
