/*
 * A base for screens that host a WebView inside a card at the bottom of the screen. onViewCreated
 * wires the views into a WebViewContainer and builds a JsApiMethodDispatcher. It also builds an
 * AccountChangeViewModel with a URL status handler, and a WebAmJsApi that joins them. The curtain
 * is hidden once the dispatcher reports readiness. The action bar is hidden between onStart and
 * onStop, and container animation is cancelled on pause. Subclasses supply reload and may override
 * the hooks for account selection, no account, a new account, and the success, cancel and error
 * statuses.
 */
package com.yandex.passport.auth.qr

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.R
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.analytics.WebAmEvent
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.selector.AccountSelectorActivity
import com.yandex.passport.internal.ui.domik.webam.webview.WebAmJsApi
import com.yandex.passport.a.u.i.D.webbase.AccountChangeViewModel
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.ui.domik.login.observers.AnalyticsEvents
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.ui.widget.DensityUtils
import com.yandex.passport.ui.webam.ErrorView2
import com.yandex.passport.ui.webam.JsApiMethodDispatcher

/**
 * Базовый компонент для страниц с WebView.
 */
abstract class BaseWebAmFragment<T : AnalyticsEvents> : BaseDomikFragment<T, AuthTrack>() {

    /**
     * This is set in onViewCreated. Reading it earlier, for example through getViewController,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewController: WebViewContainer
    private lateinit var webAmWebViewController: AccountChangeViewModel

    private var curtainView: View? = null
    private lateinit var webView: WebView
    private var errorView: ErrorView2? = null

    private lateinit var webAmJsApi: WebAmJsApi

    /**
     * The launcher is registered as a property initializer, that is, during construction. AndroidX
     * requires registration before the fragment is created.
     */
    val accountLauncher = registerForActivityResult(
        AccountSelectorActivity.Contract(),
        AccountSelectorCallback(this)
    )

    /**
     * This hook does nothing by default. AuthQrFragment overrides it to store the account and load
     * the URL.
     */
    open fun onAccountSelected(account: MasterAccount) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val experimentsSchema = component.experimentsSchema
        val eventReporter = component.eventReporter

        curtainView = view.findViewById(R.id.webview_curtain)
        progressView = view.findViewById(R.id.progress)
        webView = view.findViewById(R.id.webview)

        // The error view is kept in a field so that retry and setLoading can hide it.
        viewController = WebViewContainer(
            container = view.findViewById(R.id.container),
            loadingView = progressView,
            errorLayout = TextErrorView(view).also { errorView = it },
            loadingIndicator = curtainView,
            webView = webView
        ).apply {
            // The values are given in dp and converted to pixels for the current display. animate
            // is false so that the first layout appears without a transition.
            updateViewState(
                cornerRadius = DensityUtils.dpToPxFloat(20),
                verticalMargins = DensityUtils.dpToPx(16),
                horizontalMargins = DensityUtils.dpToPx(16),
                height = DensityUtils.dpToPx(278),
                verticalBias = WebViewContainer.VerticalBias.Bottom,
                animate = false
            )
        }
        // Retry hides the error text and button first, then leaves the reloading to the subclass.
        view.findViewById<View>(R.id.button_retry).setOnClickListener {
            errorView?.hideError()
            reload()
        }

        // This throws if the fragment is no longer attached to an activity.
        val activity = activity ?: throw IllegalStateException("detached activity")

        val domikComponent = domikComponent()

        // The last two lambdas go to the onNewAccount hook and to closing the host activity. That
        // lambda reads activity when it is called, not when it is built.
        val method = JsApiMethodDispatcher(
            activity,
            experimentsSchema,
            component.accountsSource,
            viewController,
            ::onReady,
            domikComponent.loginProperties,
            domikComponent.frozenExperiments,
            accountLauncher,
            { onNewAccount() },
            { this@BaseWebAmFragment.activity?.finish() }
        )

        webAmWebViewController =
            AccountChangeViewModel(viewController, lifecycle, eventReporter)

        // Завершает экран, когда url содержит параметр status
        webAmWebViewController.setUrlStatusHandler { url ->
            val result = Uri.parse(url).getQueryParameter("status") ?: return@setUrlStatusHandler false
            when(result) {
                "ok" -> onSuccess()
                "cancel" -> onCancel()
                "error" -> onError()
            }
            this@BaseWebAmFragment.activity?.finish()
            true
        }
        webAmJsApi = WebAmJsApi(
            webAmWebViewController,
            method,
            ::sendMetricaEvent
        )

        // Network errors are observed only while the view exists, through an observer bound to
        // this fragment.
        viewModel.getNetworkError()
            .observe(viewLifecycleOwner, NetworkErrorObserver<Any>(this))
    }

    /**
     * This class binds to the error_text and button_retry views under the given root. show makes
     * both visible with the given string resource, and hideError hides both.
     */
    inner class TextErrorView(root: View) : ErrorView2 {
        private val errorText: TextView = root.findViewById(R.id.error_text)
        private val retryButton: View = root.findViewById(R.id.button_retry)
        override fun hideError() {
            errorText.visibility = View.GONE
            retryButton.visibility = View.GONE
        }

        override fun show(textRes: Int) {
            errorText.visibility = View.VISIBLE
            errorText.setText(textRes)
            retryButton.visibility = View.VISIBLE
        }
    }

    /**
     * Showing the loading state also clears any error. The progress view and the curtain are
     * always toggled together.
     */
    override fun setLoading(visible: Boolean) {
        if (visible) errorView?.hideError()
        progressView?.visibility = if (visible) View.VISIBLE else View.GONE
        curtainView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A false value is ignored, so the curtain stays until readiness is reported as true.
     */
    private fun onReady(ready: Boolean) {
        if (ready) {
            hideCurtain()
            webAmWebViewController.onReady()
        }
    }

    private fun sendMetricaEvent(event: WebAmEvent) {
        statefulReporter.reportEvent(event)
    }

    /**
     * This only sets the result. The status handler closes the activity right after it.
     */
    open fun onSuccess() {
        activity?.setResult(Activity.RESULT_OK)
    }

    /**
     * No activity result is set here, so the host keeps whatever result it already had. The error
     * is passed to the common view model under the code "webam.status.error".
     */
    open fun onError() {
        commonViewModel.setError(EventError("webam.status.error"))
    }

    open fun onCancel() {
        activity?.setResult(Activity.RESULT_CANCELED)
    }

    open fun showCurtain() {
        curtainView?.visibility = View.VISIBLE
    }

    open fun hideCurtain() {
        curtainView?.visibility = View.GONE
    }

    /**
     * Returning false means no error code is handled by this class.
     */
    override fun handleErrorCode(errorCode: String): Boolean {
        return false
    }

    fun allowBackNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showCurtain()
    }

    /**
     * Any running container animation is stopped when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewController.cancelAnimation()
    }

    /**
     * The action bar is hidden only when the host is an AppCompatActivity. onStop shows it again.
     */
    override fun onStart() {
        super.onStart()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    /**
     * The retry button calls this after hiding the error.
     */
    abstract fun reload()

    open fun onNoAccount() {

    }

    open fun onNewAccount() {

    }

    /**
     * Like viewController, this throws if it is called before onViewCreated.
     */
    fun getWebAmController(): AccountChangeViewModel = webAmWebViewController

    companion object {
        /**
         * This exposes the private container as a static method named getViewController for
         * callers outside the class.
         */
        @JvmStatic
        @JvmName("getViewController")
        internal fun getViewController(fragment: BaseWebAmFragment<*>): WebViewContainer = fragment.viewController
    }
}
