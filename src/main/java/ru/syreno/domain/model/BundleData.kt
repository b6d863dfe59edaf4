/*
 * Parcelable holder for a subscription option together with its promotion discount. Both values
 * are required and pass through the Parcel in field order.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.data.model.subscription.SubscriptionOption

data class BundleData(
    val subscriptionOption: SubscriptionOption,
    val discount: PromotionDiscount
) : Parcelable {

    /**
     * Called only by CREATOR. It mirrors the write order, and if either value comes back null its
     * !! throws rather than building a partial BundleData.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<SubscriptionOption>(SubscriptionOption::class.java.classLoader)!!,
        parcel.readParcelable<PromotionDiscount>(PromotionDiscount::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(subscriptionOption, flags)
            writeParcelable(discount, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BundleData> {
            override fun createFromParcel(parcel: Parcel) = BundleData(parcel)

            override fun newArray(size: Int): Array<BundleData?> = arrayOfNulls(size)
        }
    }
}
