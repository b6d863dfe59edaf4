/*
 * Shows a payment page in a WebView and turns the presenter's callbacks into an activity result
 * and calls on a PurchaseCallbacks session. onCreate reads the buy URL and WidgetBuyInfo from the
 * intent and finds the session in the static sessions map by token. It then attaches the view to a
 * PaymentWidgetPresenter and loads the presenter's built URL. Link requests go through openLink,
 * which may first fetch a Passport authorization URL on SdkExecutor and can fall back to a second
 * UriInfo. onPause cancels that task; when the activity is finishing, onPause also removes the
 * session from the map and reports the purchase as done.
 */
package com.yandex.plus.pay.model.webwidget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import app.payments.config.PurchaseCallbacks
import com.yandex.plus.pay.api.WebPayResult
import com.yandex.plus.pay.api.WebPayStep
import com.yandex.plus.pay.model.SdkExecutor
import com.yandex.plus.pay.model.passport.PassportApiDelegate
import com.yandex.plus.pay.model.passport.PassportSdkApi
import pay.support.ReporterHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

internal class PaymentWidgetActivity : Activity() {

    private val passportSdkApi = lazy {
        PassportSdkApi(this)
    }

    /**
     * Set only when both extras are present; otherwise it stays null, and back, pause and resume
     * skip the WebView.
     */
    private var presenter: PaymentWidgetPresenter? = null
    private var session: PurchaseCallbacks? = null
    /**
     * Key into sessions, kept so onPause can remove this activity's entry when the activity
     * finishes.
     */
    private var token: Int? = null
    /**
     * onPause cancels this task so that an authorization URL returned after the user leaves is not
     * opened.
     */
    private var passportTask: PassportSdkApi.Cancellable? = null
    /**
     * openLink needs this for its uid; while it is null, auth-required links open nothing and
     * onFailed is not called.
     */
    private var buyInfo: WidgetBuyInfo? = null

    companion object {
        /**
         * This key also carries the URL to WebViewActivity in openUrl.
         */
        internal const val extraBuyUrl = "extraBuyUrl"
        internal const val extraBuyInfo = "extraBuyInfo"
        internal const val extraResultStatus = "extraResultStatus"
        internal const val extraToken = "extraToken"

        private const val saveStateOpenReported = "saveStateOpenReported"

        private val sessionToken = AtomicInteger()

        /**
         * Shared across threads; onCreate looks up an entry by the int from extraToken, and
         * onPause removes that entry when finishing.
         */
        val sessions = ConcurrentHashMap<Int, PurchaseCallbacks>()

        /**
         * The result code is always RESULT_OK; the WebPayResult in extraResultStatus tells
         * success, failure and cancel apart.
         */
        private fun finishWithResult(activity: PaymentWidgetActivity, result: WebPayResult) {
            activity.run {
                setResult(Activity.RESULT_OK, Intent().putExtra(extraResultStatus, result))
                finish()
            }
        }

        private fun openLink(
            activity: PaymentWidgetActivity,
            uriInfo: OpenUrlPaymentEvent.UriInfo,
            onFailed: () -> Unit
        ) {
            fun openUrl(url: String) {
                activity.openUrl(url, uriInfo.type, onFailed)
            }

            // An auth-required link opens only the authorization URL the Passport task returns for
            // it; a null result goes to onFailed.
            if (uriInfo.isAuthRequired) {
                val buyInfo = activity.buyInfo ?: return
                val onTaskStarted = { authUrl: String? ->
                    if (authUrl == null) {
                        onFailed()
                    } else {
                        openUrl(authUrl)
                    }
                }

                val passportApi = activity.passportSdkApi.value.passportApiDelegate.value.passportApi.value
                passportApi.let {
                    // buyInfo.uid may be null, and the task then uses the current Passport
                    // account.
                    val task = PassportApiDelegate.PassportAuthorizationTask(uriInfo.uri, buyInfo.uid, it, onTaskStarted)
                    task.executeOnExecutor(SdkExecutor.executor, null)
                    onTaskStarted(null)
                    // Stored so onPause can cancel the task; a later call replaces this reference.
                    activity.passportTask = task
                }
            } else {
                openUrl(uriInfo.uri)
            }
        }
    }

    private fun openUrl(
        url: String,
        type: OpenUrlPaymentEvent.UriInfo.Type,
        onFailed: () -> Unit
    ) {
        when (type) {
            OpenUrlPaymentEvent.UriInfo.Type.SYSTEM -> {
                try {
                    val browser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(browser)
                } catch (e: Exception) {
                    onFailed()
                }
            }

            OpenUrlPaymentEvent.UriInfo.Type.APP -> {
                val intent = Intent(this@PaymentWidgetActivity, WebViewActivity::class.java)
                    .putExtra(extraBuyUrl, url)
                startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        val wentBack = presenter?.webViewHolder?.let {
            // canGoBack is read before goBack, so the result shows whether there was history. With
            // no history or no holder, the default back handling runs.
            val canGoBack = (it.b as WebView).canGoBack()
            (it.b as WebView).goBack()
            canGoBack
        } ?: false
        if (!wentBack) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = WebView(this)
        setContentView(view)

        val url = intent.getStringExtra(extraBuyUrl)
        val buyInfo = intent.getParcelableExtra<WidgetBuyInfo>(extraBuyInfo)
        this.buyInfo = buyInfo

        // With either extra missing there is nothing to load; the activity finishes without
        // setting a result, so the caller gets RESULT_CANCELED.
        if (url == null || buyInfo == null) {
            ReporterHolder.reporter?.onError("Error buy, url = $url buyInfo = $buyInfo", null)
            finish()
        } else {
            if (intent.hasExtra(extraToken)) {
                // -1 comes back only if the extra holds no int; the hasExtra check keeps a missing
                // extra from reaching here.
                val token = intent.getIntExtra(extraToken, -1)
                this.token = token
                this.session = sessions[token]
            }

            var openReported = false
            if (savedInstanceState != null) {
                openReported = savedInstanceState.getBoolean(saveStateOpenReported, false)
            }

            this.session?.onWebPayClosed()

            presenter = PaymentWidgetPresenter(url = url, buyInfo = buyInfo).also {
                with(it) {
                    attachView(view)
                    val builtUrl = buildUrl()
                    ReporterHolder.reporter?.onWarning("Open url=$builtUrl", null)
                    view.loadUrl(builtUrl)

                    listener = object : PaymentWidgetPresenter.Callbacks {
                        override fun onSuccess() {
                            session?.onPurchaseCancelled()
                            finishWithResult(this@PaymentWidgetActivity, WebPayResult.SUCCESS_PAY)
                        }

                        override fun openUrl(uri: OpenUrlPaymentEvent.UriInfo, fallback: OpenUrlPaymentEvent.UriInfo?) {
                            // If the primary link fails, the fallback, if any, is tried once; a
                            // failure of the fallback is only logged.
                            openLink(this@PaymentWidgetActivity, uri) {
                                ReporterHolder.reporter?.onWarning("Failed open url $uri")
                                fallback?.let {
                                    openLink(this@PaymentWidgetActivity, it) {
                                        ReporterHolder.reporter?.onWarning("Failed open url $it")
                                    }
                                }
                            }
                        }

                        override fun notifyClosed(isVisibleClose: Boolean) {
                            // The session is told the step the user left at: PAYMENT when the
                            // close was visible, otherwise LOADING. The activity then finishes as
                            // FAILED.
                            session?.onWebPayStep(if (isVisibleClose) WebPayStep.PAYMENT else WebPayStep.LOADING)
                            finishWithResult(this@PaymentWidgetActivity, WebPayResult.FAILED)
                        }

                        override fun close() {
                            finishWithResult(this@PaymentWidgetActivity, WebPayResult.CANCEL)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the holder makes any later back, pause or resume call skip the WebView.
        presenter?.webViewHolder = null
    }

    override fun onPause() {
        super.onPause()
        // WebView timers apply to the whole process, so pausing here and resuming in onResume
        // affects every WebView in the app.
        presenter?.webViewHolder?.let {
            (it.b as WebView).pauseTimers()
        }

        passportTask?.cancel()
        passportTask = null

        // Only a finishing activity ends the session; a pause for another screen, such as the
        // browser opened by openUrl, keeps the session registered.
        if (isFinishing) {
            token?.let {
                sessions.remove(it)
            }
            session?.onPurchaseDone()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.webViewHolder?.let {
            (it.b as WebView).resumeTimers()
        }
    }
}
