package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import host.ParcelUtils
import ru.syreno.data.model.DiscountActionType
import ru.syreno.data.model.DiscountType
import ru.syreno.data.model.PriceDetails

/**
 * Скидка на покупку от Промо.
 *
 * @param promoId Идентификатор промо
 * @param reason Причина, по которой распространилось промо
 * @param actionType Тип акции
 * @param type Тип скидки
 * @param amount Абсолютный размер скидки
 * @param percent Размер скидки в %
 * @param priceDetails Цена
 * @param blockId Идентификатор блока промо
 * @param text текст для показа
 * @param iconUrls ссылки на иконки для показа
 */
data class PromotionDiscount(
    @b_2("promoId")
    val promoId: String?,
    @b_2("reason")
    val reason: PromotionReason,
    @b_2("actionType")
    val actionType: DiscountActionType,
    @b_2("type")
    val type: DiscountType?,
    @b_2("absoluteAmount")
    val amount: PriceDetails,
    @b_2("amount")
    val percent: Int,
    @b_2("price")
    val priceDetails: PriceDetails,
    @b_2("blockId")
    val blockId: String?,
    @b_2("text")
    val text: String?,
    @b_2("iconUrls")
    val iconUrls: List<String>?
) : Parcelable {
    /**
     * Read order must match writeToParcel field for field. actionType uses a hard cast, so a
     * missing value throws; type uses as? and comes back null instead.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        ParcelUtils.readParcelable(PromotionReason::class.java, parcel),
        parcel.readSerializable() as DiscountActionType,
        parcel.readSerializable() as? DiscountType,
        ParcelUtils.readParcelable(PriceDetails::class.java, parcel),
        parcel.readInt(),
        ParcelUtils.readParcelable(PriceDetails::class.java, parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoId)
        parcel.writeParcelable(reason, flags)
        parcel.writeSerializable(actionType)
        // type may be null; writeSerializable accepts null and the reader's as? cast keeps it
        // null.
        parcel.writeSerializable(type)
        parcel.writeParcelable(amount, flags)
        // percent comes from the JSON key "amount"; the absolute value in amount comes from
        // "absoluteAmount".
        parcel.writeInt(percent)
        parcel.writeParcelable(priceDetails, flags)
        parcel.writeString(blockId)
        parcel.writeString(text)
        // A null iconUrls list is written as absent, and createStringArrayList reads it back as
        // null.
        parcel.writeStringList(iconUrls)
    }

    companion object CREATOR : Parcelable.Creator<PromotionDiscount> {
        override fun createFromParcel(parcel: Parcel): PromotionDiscount {
            return PromotionDiscount(parcel)
        }

        override fun newArray(size: Int): Array<PromotionDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
