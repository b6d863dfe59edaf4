/*
 * Describes a saved bank card, read from JSON by Gson and passed between components as a
 * Parcelable. The full account number is private, and callers outside the class see only
 * maskedAccount. writeToParcel and createFromParcel handle the five fields in one fixed order, so
 * they must change together.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.utils2.readBoolean as readBooleanCompat
import app.utils2.writeBoolean as writeBooleanCompat

/**
 * Банковская карта.
 *
 * @property id Идентификатор карты
 * @property account Номер карты
 * @property isExpired Признак, что срок действия карты истек
 * @property isMasterCardDiscountApplicable Признак использования скидки по Mastercard
 * @property paymentSystem  Система банковский карт
 */
class PaymentCard(
    @SerializedName("id")
    val id: String,
    @SerializedName("account")
    private val account: String,
    @SerializedName("expired")
    val isExpired: Boolean,
    @SerializedName("isMasterCardDiscountApplicable")
    private val isMasterCardDiscountApplicable: Boolean,
    @SerializedName("paymentSystem")
    val paymentSystem: String?
) : Parcelable {

    /**
     * Маскированный номер карты
     */
    val maskedAccount: String
        get() {
            // Keeps the last four characters, so "4111111111111111" gives "1111"; a string shorter
            // than four, such as "12", is returned whole.
            return if (account.length < 4) account else account.substring(account.length - 4)
        }

    /**
     * Write order is id, account, isExpired, isMasterCardDiscountApplicable, paymentSystem, and
     * createFromParcel reads in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(account)
        dest.writeBooleanCompat(isExpired)
        dest.writeBooleanCompat(isMasterCardDiscountApplicable)
        dest.writeString(paymentSystem)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PaymentCard(" +
                "id=$id, " +
                "account=$account, " +
                "expired=$isExpired, " +
                "isMasterCardDiscountApplicable=$isMasterCardDiscountApplicable, " +
                "paymentSystem=$paymentSystem" +
                ")"
    }

    /**
     * Compares all five fields, including the private account, so two cards with the same id but
     * different accounts are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentCard) return false

        if (id != other.id) return false
        if (account != other.account) return false
        if (isExpired != other.isExpired) return false
        if (isMasterCardDiscountApplicable != other.isMasterCardDiscountApplicable) return false
        if (paymentSystem != other.paymentSystem) return false

        return true
    }

    /**
     * Uses the same five fields as equals, with factor 31; each Boolean adds 1 or 0 and a null
     * paymentSystem adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + (if (isExpired) 1 else 0)
        result = 31 * result + (if (isMasterCardDiscountApplicable) 1 else 0)
        result = 31 * result + (paymentSystem?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<PaymentCard> {
        /**
         * Throws NullPointerException if id or account was written as null; only paymentSystem may
         * come back null.
         */
        override fun createFromParcel(parcel: Parcel): PaymentCard {
            val id = parcel.readString()!!
            return PaymentCard(
                id = id,
                account = parcel.readString()!!,
                isExpired = parcel.readBooleanCompat(),
                isMasterCardDiscountApplicable = parcel.readBooleanCompat(),
                paymentSystem = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out PaymentCard?> {
            return arrayOfNulls(size)
        }
    }
}
