/*
 * Holds the state of one payment flow: the purchase order, the price details now in force, an
 * optional promocode with its activation result, and optional payment info. Two secondary
 * constructors cover the plain case and the promocode case. purchaseOrder, actualPriceDetails and
 * paymentInfo are var, so the session can be changed in place. Because this is a data class, its
 * equality and hash follow those changes.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import host.ParcelUtils
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.payment.ActivateFilmPromocodeResult
import ru.syreno.data.model.payment.PaymentInfo
import ru.syreno.data.model.payment.PurchaseOrder

data class PaymentSession(
    var purchaseOrder: PurchaseOrder<*>,
    var actualPriceDetails: PriceDetails,
    val promocode: String? = null,
    val activatePromocodeResult: ActivateFilmPromocodeResult? = null,
    var paymentInfo: PaymentInfo? = null,
) : Parcelable {

    constructor(
        purchaseOrder: PurchaseOrder<*>,
        priceDetails: PriceDetails,
    ) : this(
        purchaseOrder = purchaseOrder,
        actualPriceDetails = priceDetails
    )

    /**
     * actualPriceDetails comes from activatePromocodeResult.priceWithDiscountDetails, so the
     * session price is the discounted one. paymentInfo starts as null.
     */
    constructor(
        purchaseOrder: PurchaseOrder<*>,
        promocode: String?,
        activatePromocodeResult: ActivateFilmPromocodeResult,
    ) : this(
        purchaseOrder = purchaseOrder,
        actualPriceDetails = activatePromocodeResult.priceWithDiscountDetails,
        promocode = promocode,
        activatePromocodeResult = activatePromocodeResult
    )

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        // The write order must match createFromParcel. purchaseOrder and actualPriceDetails are
        // read back with ParcelUtils.readParcelable. The nullable activatePromocodeResult and
        // paymentInfo use Parcel.readParcelable with a class loader, which returns null when null
        // was written here.
        writeParcelable(purchaseOrder, flags)
        writeParcelable(actualPriceDetails, flags)
        writeString(promocode)
        writeParcelable(activatePromocodeResult, flags)
        writeParcelable(paymentInfo, flags)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentSession> {
            override fun createFromParcel(parcel: Parcel): PaymentSession {
                return with(parcel) {
                    PaymentSession(
                        purchaseOrder = ParcelUtils.readParcelable(PurchaseOrder::class.java, parcel),
                        actualPriceDetails = ParcelUtils.readParcelable(PriceDetails::class.java, parcel),
                        promocode = readString(),
                        activatePromocodeResult = readParcelable(ActivateFilmPromocodeResult::class.java.classLoader),
                        paymentInfo = readParcelable(PaymentInfo::class.java.classLoader)
                    )
                }
            }

            override fun newArray(size: Int): Array<PaymentSession?> = arrayOfNulls(size)
        }
    }
}
