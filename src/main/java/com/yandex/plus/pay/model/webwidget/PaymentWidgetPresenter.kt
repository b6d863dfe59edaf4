/*
 * Opens the payment widget page in a WebView and turns the widget's messages into calls on a
 * Callbacks listener. The widget address comes from the base url plus query parameters taken from
 * WidgetBuyInfo. Events arrive through webViewInterface and are mapped by type and status to
 * listener calls. The presenter keeps three pieces of state: the listener, the holder set by
 * attachView, and a flag that becomes true once the page reports LOADED. That flag is passed along
 * whenever the widget asks to close.
 */
package com.yandex.plus.pay.model.webwidget

import android.net.Uri
import android.webkit.WebView
import com.yandex.plus.pay.model.webwidget.WebViewHolder as b_2
import payment.DefaultState
import payment.NeedAuthEvent

internal class PaymentWidgetPresenter(
    private val url: String,
    private val buyInfo: WidgetBuyInfo
) {

    /**
     * Receives the outcomes that the presenter derives from widget events; every call is skipped
     * while listener is null.
     */
    interface Callbacks {

        fun onSuccess()
        fun close()
        fun notifyClosed(userStateSynchronized: Boolean)
        fun openUrl(uriInfo: OpenUrlPaymentEvent.UriInfo, fallbackUriInfo: OpenUrlPaymentEvent.UriInfo?)
    }

    /**
     * The page can read the user token through this interface; its callback runs on the main
     * thread because the interface posts each event there.
     */
    val webViewInterface = PaymentWidgetWebInterface(buyInfo.userToken).apply {
        onEventCallback = { event ->
            when (event) {
                // An auth request closes the widget and reports whether the page had already
                // loaded.
                NeedAuthEvent.INSTANCE -> listener?.notifyClosed(userStateSynchronized)
                is SuccessPaymentEvent -> listener?.onSuccess()
                is PurchaseSuccessPaymentEvent -> listener?.onSuccess()
                is OpenUrlPaymentEvent -> listener?.openUrl(event.uriInfo, event.fallbackUriInfo)
                is ErrorPaymentEvent -> when (event.action) {
                    ErrorPaymentEvent.Action.CLOSE -> listener?.notifyClosed(userStateSynchronized)
                    // A reload only happens after attachView has stored a holder; before that the
                    // event is dropped.
                    ErrorPaymentEvent.Action.RELOAD -> webViewHolder?.let { (it.b as WebView).loadUrl(buildUrl()) }
                    else -> { /* no operations */ }
                }
                is StatePaymentEvent -> when (event.status) {
                    StatePaymentEvent.Status.CLOSE -> listener?.close()
                    // Nothing shown ever resets this flag, so later closes report true for this
                    // presenter.
                    StatePaymentEvent.Status.LOADED -> userStateSynchronized = true
                    else -> {}
                }
                // The interface delivers this state when a message cannot be read, so unreadable
                // messages are ignored.
                DefaultState.INSTANCE -> {}
            }
        }
    }

    /** Holds the activity's WebView and sets it up to show the widget and hear its events. */
    fun attachView(view: WebView) {
        // The holder is stored before the view is set up, so a RELOAD event arriving after setup
        // can always find the view.
        webViewHolder = b_2(view)
        PaymentWidgetPresenterAttachView(this)(view)
    }

    fun buildUrl(): String = Uri.parse(url)
        .buildUpon()
        .appendQueryParameter("postMessageVersion", "2")
        .appendQueryParameter("mode", "webview")
        .appendQueryParameter("productIds", buyInfo.productId)
        .appendQueryParameter("widgetServiceName", buyInfo.serviceName)
        .appendQueryParameter("widgetSubServiceName", buyInfo.widgetSubServiceName)
        .appendQueryParameter("widgetType", buyInfo.type)
        .appendQueryParameter("target", buyInfo.target)
        .appendQueryParameter("lang", buyInfo.language)
        .build()
        .toString()

    /**
     * This must be set before events arrive, or their outcomes are lost.
     */
    @JvmField var listener: Callbacks? = null
    var webViewHolder: b_2? = null
    /**
     * This is false until the page sends a LOADED status.
     */
    @JvmField internal var userStateSynchronized = false
}
