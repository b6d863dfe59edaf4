/*
 * Models web account manager analytics events as a sealed hierarchy, each pairing a
 * DomikStatefulReporter event with its string parameters. Cases that carry data build their
 * parameter map when constructed. Cases without data are singleton objects that keep the empty
 * default map.
 */
package com.yandex.passport.analytics

import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.DomikStatefulReporter.Event.*
import com.yandex.passport.internal.ui.domik.smartlock.LoginFlavor
import com.yandex.passport.internal.ui.domik.smartlock.WebAmMode

sealed class WebAmEvent(
    val event: DomikStatefulReporter.Event,
    val params: Map<String, String> = emptyMap()
) {
    /**
     * Mode and flavor are stored through toString, so the recorded text is whatever those types
     * print.
     */
    class ActivatedEvent(mode: WebAmMode, regType: LoginFlavor) : WebAmEvent(
        WEBAM_ACTIVATED, mapOf(
            "mode" to mode.toString(),
            "reg_type" to regType.toString()
        )
    )

    /**
     * A null analyticsFrom becomes an empty string, so the "analytics_from" key is always present.
     */
    class SuccessEvent(analyticsFrom: String?) : WebAmEvent(
        WEBAM_SUCCESS, mapOf(
            "analytics_from" to (analyticsFrom ?: "")
        )
    )

    object CanceledEvent : WebAmEvent(WEBAM_CANCELED)

    class ErrorEvent(message: String) : WebAmEvent(WEBAM_ERROR, mapOf("error" to message))

    class FallbackEvent(reason: String) : WebAmEvent(WEBAM_FALLBACK, mapOf("reason" to reason))

    class MessageReceivedEvent(message: String) : WebAmEvent(
        WEBAM_MESSAGE_RECEIVED, mapOf(
            "message" to message
        )
    )

    class MessageSentEvent(message: String) : WebAmEvent(
        WEBAM_MESSAGE_SENT, mapOf(
            "message" to message
        )
    )

    object SmsReceivedEvent : WebAmEvent(WEBAM_SMS_RECEIVED)

    object CookieFetchSucceededEvent : WebAmEvent(WEBAM_COOKIE_FETCH_SUCCEEDED)

    object CookieFetchFailedEvent : WebAmEvent(WEBAM_COOKIE_FETCH_FAILED)
}
