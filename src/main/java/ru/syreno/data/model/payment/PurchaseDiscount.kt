/*
 * Holds one discount applied to a purchase: its action type, discount type, amount and status. The
 * only constructor reads from a Parcel, and the SerializedName annotations give the JSON names of
 * the fields. Reading and writeToParcel must keep the same field order.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.syreno.data.model.DiscountActionType
import ru.syreno.data.model.DiscountType
import ru.syreno.data.model.PriceDetails

class PurchaseDiscount private constructor(parcel: Parcel) : Parcelable {
    /**
     * The field initializers run in declaration order, and each takes the next value from the
     * parcel, so this order must match writeToParcel.
     */
    @SerializedName("actionType")
    private val actionType: DiscountActionType = parcel.readSerializable() as DiscountActionType
    @SerializedName("discountType")
    private val type: DiscountType = parcel.readSerializable() as DiscountType
    /**
     * The !! throws NullPointerException if the parcel holds no PriceDetails at this position.
     */
    @SerializedName("amount")
    private val amount: PriceDetails = parcel.readParcelable<PriceDetails>(PriceDetails::class.java.classLoader)!!
    @SerializedName("status")
    private val status: DiscountStatus = parcel.readSerializable() as DiscountStatus

    override fun toString(): String {
        return "PurchaseDiscount(" +
                "actionType=$actionType, " +
                "type=$type, " +
                "amount=$amount, " +
                "status=$status" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(actionType)
        parcel.writeSerializable(type)
        parcel.writeParcelable(amount, flags)
        parcel.writeSerializable(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseDiscount) return false

        if (actionType != other.actionType) return false
        if (type != other.type) return false
        if (amount != other.amount) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Combines the same four fields as equals, with factor 31.
     */
    override fun hashCode(): Int {
        var result = actionType.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    /**
     * createFromParcel only calls the private constructor, which does the reading; the companion
     * name yields the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<PurchaseDiscount> {
        override fun createFromParcel(parcel: Parcel): PurchaseDiscount {
            return PurchaseDiscount(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
