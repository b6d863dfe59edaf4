/*
 * Carries a subscription gift: the option to buy, the promocode to apply, an optional promo id,
 * and the titled display and eligibility fields from TitledGiftAction. writeToParcel hands the
 * shared fields to TitledGiftParcel and then appends the option, the promocode and promoId, and
 * CREATOR reads the same sequence back to rebuild the object. equals, hashCode and toString cover
 * all thirteen constructor properties, so two actions are equal only when every field matches.
 */
package ru.syreno.domain.gift

import android.os.Parcel
import android.os.Parcelable
import app.gift.GiftActionPriorities
import app.gift.TitledGiftParcel
import host.ParcelUtils as ParcelHelper
import org.joda.time.LocalDate
import app.utils2.readNullableBoolean
import app.utils2.readStringMap
import ru.syreno.data.model.gift.GiftButton
import ru.syreno.data.model.subscription.SubscriptionOption

/**
 * Действие, содержащее опцию подписки и промокод.
 * Параметр [promoId] - опциональный.
 */
data class SubscriptionPromocodeGiftAction(
        override val backgroundUrl: String?,
        override val buttons: List<GiftButton>,
        override val additional: Map<String, String>?,
        val startDate: LocalDate?,
        override val endDate: LocalDate?,
        override val newUsersOnly: Boolean?,
        override val withoutSubscriptionOnly: Boolean?,
        override val title: String?,
        override val offerText: String?,
        override val offerSubtext: String?,
        override val subscriptionOption: SubscriptionOption,
        val promocode: String,
        val promoId: String?) : TitledGiftAction, SubscriptionGiftAction {

    /**
     * Fixed tag for this kind of action. It is not written to the parcel, because construction
     * restores it.
     */
    override val type = GiftType.SUBSCRIPTION_PROMOCODE

    /**
     * Returns the stored startDate to ValidGiftAction callers; null means no start date was given.
     */
    override fun startDateOrNull(): LocalDate? = startDate

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a null argument or any other GiftAction type
        // returns false before the cast.
        if (javaClass != other?.javaClass) return false

        other as SubscriptionPromocodeGiftAction

        if (backgroundUrl != other.backgroundUrl) return false
        if (buttons != other.buttons) return false
        if (additional != other.additional) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (newUsersOnly != other.newUsersOnly) return false
        if (withoutSubscriptionOnly != other.withoutSubscriptionOnly) return false
        if (title != other.title) return false
        if (offerText != other.offerText) return false
        if (offerSubtext != other.offerSubtext) return false
        if (subscriptionOption != other.subscriptionOption) return false
        if (promocode != other.promocode) return false
        if (promoId != other.promoId) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier hash over the same thirteen fields as equals, counting each null
        // as 0. For example, a null backgroundUrl starts result at 0, and an empty buttons list
        // (list hash 1) then makes it 31 * 0 + 1 = 1.
        var result = backgroundUrl?.hashCode() ?: 0
        result = 31 * result + buttons.hashCode()
        result = 31 * result + (additional?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (newUsersOnly?.hashCode() ?: 0)
        result = 31 * result + (withoutSubscriptionOnly?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (offerText?.hashCode() ?: 0)
        result = 31 * result + (offerSubtext?.hashCode() ?: 0)
        result = 31 * result + subscriptionOption.hashCode()
        result = 31 * result + promocode.hashCode()
        result = 31 * result + (promoId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubscriptionPromocodeGiftAction(backgroundUrl=$backgroundUrl, buttons=$buttons, additional=$additional, startDate=$startDate, endDate=$endDate, newUsersOnly=$newUsersOnly, withoutSubscriptionOnly=$withoutSubscriptionOnly, title=$title, offerText=$offerText, offerSubtext=$offerSubtext, subscriptionOption=$subscriptionOption, promocode=$promocode, promoId=$promoId)"
    }

    /**
     * A Parcel carries no field names, so the write order must match createFromParcel exactly: the
     * shared fields come first, then these three.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TitledGiftParcel.writeToParcel(this, parcel, flags)
        parcel.writeParcelable(subscriptionOption, flags)
        parcel.writeString(promocode)
        parcel.writeString(promoId)
    }

    override fun describeContents(): Int {
        return GiftActionPriorities.getPriority(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPromocodeGiftAction> = object : Parcelable.Creator<SubscriptionPromocodeGiftAction> {
            override fun createFromParcel(parcel: Parcel): SubscriptionPromocodeGiftAction {
                // Reads the shared fields in the order the titled-gift writer is expected to
                // produce them: backgroundUrl, buttons, additional, both dates, both flags, then
                // the three texts.
                val backgroundUrl = parcel.readString()
                // The !! throws a NullPointerException if the parcel held a null list, because
                // buttons is non-null in the constructor.
                val buttons = parcel.createTypedArrayList(GiftButton.CREATOR)!!
                val additional = parcel.readStringMap()
                // Dates travel as Serializable values, and as? turns a null or non-LocalDate value
                // into null instead of failing.
                val startDate = parcel.readSerializable() as? LocalDate
                val endDate = parcel.readSerializable() as? LocalDate
                val newUsersOnly = parcel.readNullableBoolean()
                val withoutSubscriptionOnly = parcel.readNullableBoolean()
                val title = parcel.readString()
                val offerText = parcel.readString()
                val offerSubtext = parcel.readString()
                val subscriptionOption = ParcelHelper.readParcelable(
                        SubscriptionOption::class.java,
                        parcel)
                // promocode is non-null in the constructor, so a null here makes !! throw. promoId
                // may be null.
                val promocode = parcel.readString()!!
                val promoId = parcel.readString()
                return SubscriptionPromocodeGiftAction(
                        backgroundUrl,
                        buttons,
                        additional,
                        startDate,
                        endDate,
                        newUsersOnly,
                        withoutSubscriptionOnly,
                        title,
                        offerText,
                        offerSubtext,
                        subscriptionOption,
                        promocode,
                        promoId)
            }

            override fun newArray(size: Int): Array<SubscriptionPromocodeGiftAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
