package ru.syreno.data.model.payment

import com.google.gson.annotations.SerializedName

/**
 * NOT_ENOUGH_FUNDS reads both the underscore and hyphen spellings, but serializing always writes
 * "not_enough_funds".
 */
enum class PurchaseErrorCode {
    /** Провал аутентификации в Банке */
    @SerializedName("authorization_reject")
    AUTHORIZATION_REJECT,

    /** Карта в черном списке */
    @SerializedName("blacklisted")
    BLACKLISTED,

    /** Не хватает средств на счете */
    @SerializedName(value = "not_enough_funds", alternate = ["not-enough-funds"])
    NOT_ENOUGH_FUNDS,

    /** Ошибка оплаты на стороне gateway. */
    @SerializedName("payment_gateway_technical_error")
    TECHNICAL_ERROR,

    /** Пользователь отменил платеж. */
    @SerializedName("user_cancelled")
    USER_CANCELLED,
}
