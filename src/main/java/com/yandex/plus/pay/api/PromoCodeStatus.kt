package com.yandex.plus.pay.api

/**
 * The backend's answer to a promo code, by its status string.
 */
enum class PromoCodeStatus(val status: String) {
    SUCCESS("success"),
    CODE_NOT_EXISTS("code-not-exists"),
    CODE_EXPIRED("code-expired"),
    CODE_ALREADY_CONSUMED("code-already-consumed"),
    CODE_NOT_ALLOWED("code-not-allowed"),
    UNKNOWN("unknown")
}
