/*
 * Acts as the JavaScript bridge: it gives the page its token and turns JSON messages into
 * PaymentEvent objects. These objects are handed to onEventCallback on the main thread.
 */
package com.yandex.plus.pay.model.webwidget

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.yandex.plus.pay.api.BillingParseException
import pay.support.ReporterHolder
import payment.DefaultState
import payment.PaymentEvent
import payment.PaymentEventDtoParser
import payment.toPaymentEvent
import java.io.IOException

internal class PaymentWidgetWebInterface(
    private val token: String
) {
    private val parser: Lazy<PaymentEventDtoParser> = lazy { PaymentEventDtoParser() }
    /**
     * JavaScript interface methods are called off the main thread, so events are posted through a
     * main-looper handler.
     */
    private val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    @JavascriptInterface
    fun getToken() = token

    @JavascriptInterface
    @Throws(BillingParseException::class)
    fun onEvent(jsonString: String) {
        // Each raw message is reported as a warning before parsing.
        ReporterHolder.reporter?.onWarning(jsonString, null)
        try {
            val event = parser.value
                .read(jsonString.byteInputStream())
                .toPaymentEvent()
            // The callback is read when the post runs, not when the message arrives.
            handler.value.post { onEventCallback?.invoke(event) }
        } catch (e: IOException) {
            // An unreadable message still produces an event, DefaultState, so the receiver sees
            // every message.
            handler.value.post { onEventCallback?.invoke(DefaultState.INSTANCE) }
        }
    }

    var onEventCallback: ((PaymentEvent) -> Unit)? = null
}
