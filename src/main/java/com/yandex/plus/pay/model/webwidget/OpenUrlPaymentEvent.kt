/*
 * Describes a payment event that asks the host to open a link, with an optional second link for
 * when the first fails. The event and UriInfo define equals, hashCode and toString over every
 * constructor property, so equal values hash alike.
 */
package com.yandex.plus.pay.model.webwidget

import payment.PaymentEvent

class OpenUrlPaymentEvent(
    val uriInfo: UriInfo,
    val fallbackUriInfo: UriInfo?
) : PaymentEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenUrlPaymentEvent) return false

        if (uriInfo != other.uriInfo) return false
        if (fallbackUriInfo != other.fallbackUriInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uriInfo.hashCode()
        // Kotlin's hashCode on a null receiver returns 0, so an event with no fallback hashes as
        // 31 times the primary's hash.
        result = 31 * result + fallbackUriInfo.hashCode()
        return result
    }

    override fun toString(): String =
        "OpenUrlPaymentEvent(uriInfo=$uriInfo, fallbackUriInfo=$fallbackUriInfo)"

    class UriInfo(
        val uri: String,
        val isAuthRequired: Boolean,
        val type: Type
    ) {

        /**
         * PaymentWidgetActivity sends SYSTEM to an ACTION_VIEW intent and APP to its in-app
         * WebViewActivity.
         */
        enum class Type(val type: String) {
            SYSTEM("system"),
            APP("app")
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UriInfo) return false

            if (uri != other.uri) return false
            if (isAuthRequired != other.isAuthRequired) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = uri.hashCode()
            // The flag counts as 1 or 0, so two infos that differ only in it have hashes 31 apart.
            result = 31 * result + (if (isAuthRequired) 1 else 0)
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String =
            "UriInfo(uri=$uri, isAuthRequired=$isAuthRequired, type=$type)"
    }
}
