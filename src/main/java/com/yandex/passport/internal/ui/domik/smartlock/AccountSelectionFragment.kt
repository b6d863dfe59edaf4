/*
 * Hosts the web sign-in page in a web view and turns what the page does into native steps.
 * onViewCreated builds the screen wrapper and its controller, and sends each url the page tries to
 * open through viewModel.handleRedirectUrl. It also subscribes to the view model's events for
 * track updates, errors, external links, closing and page loads. The controller, screen and
 * authenticator live in nullable fields from the end of onViewCreated until onDestroyView clears
 * them, and the retry and restart callbacks read those fields, so they do nothing afterwards. The
 * window setup done in onCreate is undone in onDestroy.
 */
package com.yandex.passport.internal.ui.domik.smartlock

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.ui.bindphone.MagicLinkTrack
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.smartlock.WebAmViewModel.WebAmResult
import com.yandex.passport.a.u.i.D.webbase.AccountChangeViewModel
import com.yandex.passport.a.u.i.D.webbase.WebViewScreen
import com.yandex.passport.internal.ui.domik.webam.webview.WebAmJsApi
import com.yandex.passport.hosts.ViewUtils
import com.yandex.passport.ui.widget.ValueObserver
import java.util.HashMap

internal class AccountSelectionFragment : BaseDomikFragment<WebAmViewModel, BaseTrack>() {

    /**
     * Analytics see this screen as the WEBAM screen of the stateful reporter.
     */
    override val statefulType
        get() = DomikStatefulReporter.Screen.WEBAM

    private var viewCache: HashMap<*, *>? = null
    /**
     * Set at the end of onViewCreated and nulled by closeScreen and onDestroyView; while it is
     * null, back presses, reloads and the Success restart do nothing.
     */
    private var webViewController: AccountChangeViewModel? = null
    private var viewController: WebViewScreen? = null
    /**
     * Receives activity results for any request code other than 201, and is released in
     * onDestroyView.
     */
    private var authDelegate: SmartLockAuthenticator? = null
    private var jsApi: WebAmJsApi? = null

    override fun createViewModel(component: PassportComponent): WebAmViewModel {
        return domikComponent().webAmViewModel
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Request code 201 belongs to the view model. Any other code goes to the authenticator,
        // and reaches the base class only when the left side of the elvis is null, for example
        // when the authenticator is gone after onDestroyView.
        when (requestCode) {
            201 -> viewModel.handleActivityResult(resultCode, data)
            else -> authDelegate?.handleActivityResult(requestCode, resultCode, data)
                ?: super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, and the matching restoreWindow call sits in onDestroy rather
        // than onDestroyView, so the window change spans every view this fragment creates.
        ViewUtils.prepareWindow(requireActivity())

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.passport_fragment_domik_web_login, container, false)

    override fun onDestroy() {
        super.onDestroy()

        ViewUtils.restoreWindow(requireActivity())
    }

    override fun onDestroyView() {
        // Pairs with onScreenOpened at the start of onViewCreated and runs before
        // super.onDestroyView.
        viewModel.onScreenClosed()
        super.onDestroyView()

        // Clearing these makes every later reader of them (back press, reload, the Success
        // restart, handleError) a no-op; the authenticator is released before its reference is
        // dropped.
        webViewController = null
        jsApi = null
        authDelegate?.release()
        authDelegate = null
        viewController = null
        clearViewCache()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Reported before any listener or observer is wired up.
        viewModel.onScreenOpened()
        super.onViewCreated(view, savedInstanceState)

        val screenController = WebViewScreen(view)
        // The controller drives the web view inside screenController, follows the fragment's
        // lifecycle and reports to eventReporter.
        val viewController = AccountChangeViewModel(screenController, lifecycle, eventReporter).apply {

            // false lets the web view load the url itself
            urlLoadingListener = { url ->
                when (val result = viewModel.handleRedirectUrl(
                    requireContext(),
                    currentTrack,
                    url
                )) {
                    is WebAmResult.ShowErrorAndClose -> {
                        // A missing error text becomes "unknown error"; returning true keeps the
                        // web view from loading the url.
                        showError(
                            EventError(result.error ?: "unknown error")
                        )
                        true
                    }

                    // The only case that hands the url back to the web view.
                    WebAmResult.Passthrough -> false
                    WebAmResult.Cancelled -> {
                        closeScreen()
                        true
                    }

                    is WebAmResult.ExternalUrl -> {
                        // The link opens in another app; with cancel set to true, the screen also
                        // goes back after the link is opened.
                        openUrl(result.url)
                        if (result.cancel) {
                            closeScreen()
                        }

                        true
                    }

                    // The url is swallowed: nothing loads and nothing is shown.
                    WebAmResult.PathMismatch -> true
                    WebAmResult.Success -> {
                        // The restart checks the field, not the local, so it does nothing once
                        // the view is destroyed or the screen is closing.
                        screenController.showStartButton {
                            if (webViewController != null) {
                                AccountSelectionFragment.startFlow(this@AccountSelectionFragment)
                            }
                        }
                        true
                    }
                }
            }

            // Keeps progress shown until the page reports 100; for example, 99 gives true and 100
            // gives false.
            progressListener = {
                viewModel.showProgress.value = it < 100
            }

            // handleError chooses a retry action or a close action depending on the error kind.
            errorListener = this@AccountSelectionFragment::handleError

            closeListener = {
                closeScreen()
            }
        }

        // Each value the helper emits is passed to the controller, and the lock overlay is hidden
        // once a value arrives.
        commonViewModel.getPassportHelper(requireContext())
            .observe(viewLifecycleOwner, Observer {
                viewController.update(it)
                screenController.setLockVisible(false)
            })

        val smartLockAuthenticator = SmartLockAuthenticator(
            requireActivity(),
            this,
            viewModel.smartLockDelegate
        )

        // The view model builds the bridge delegate from the authenticator and the current track;
        // below, it is wrapped in WebAmJsApi together with the controller.
        val jsApi = viewModel.createDelegate(activity!!, smartLockAuthenticator, currentTrack)

        // Every observer is bound to viewLifecycleOwner; a track update replaces currentTrack,
        // which later redirect handling and startFlow read.
        viewModel.trackUpdatedEvent.observeOnce(viewLifecycleOwner, ValueObserver {
            currentTrack = it
        })
        viewModel.errorEvent.observeOnce(viewLifecycleOwner, ValueObserver {
            showError(it)
        })
        viewModel.openUrlEvent.observeOnce(viewLifecycleOwner, ValueObserver {
            openUrl(it)
        })
        viewModel.closeEvent.observeOnce(viewLifecycleOwner, ValueObserver {
            closeScreen()
        })
        viewModel.resetViewEvent.observeOnce(viewLifecycleOwner, ValueObserver {
            screenController.resetView()
        })
        // Idle does nothing, a request loads its url in the web view, and an auth response resets
        // the controller.
        viewModel.loadEvent.observeOnce(viewLifecycleOwner, ValueObserver {
            when (it) {
                IdleResponse -> Unit
                is RequestResponse -> viewController.load(it.url)
                AuthResponse -> viewController.reset()
            }
        })

        // The fields are filled only after every listener and observer is in place, and before the
        // page load is requested.
        this.authDelegate = smartLockAuthenticator
        this.jsApi = WebAmJsApi(
            viewController,
            jsApi,
            MetricaEventRef(viewModel)
        )
        this.webViewController = viewController
        this.viewController = screenController

        // A missing argument bundle or key counts as true (account changing allowed); startFlow
        // repeats this same call.
        viewModel.startWebAm(
            requireContext(),
            currentTrack,
            arguments?.getBoolean("isAccountChangingAllowed", true) ?: true
        )
        // The authenticator is launched last, after the page load has been requested.
        smartLockAuthenticator.launch()
    }

    override fun handleBackPressed(): Boolean {
        // True only while the controller exists and its goBack returns true; otherwise the base
        // class handles the press.
        return webViewController?.goBack() == true
    }

    private fun closeScreen() {
        // Nulled before going back, so the retry and restart callbacks that check it do nothing
        // while the screen closes.
        webViewController = null
        requireActivity().onBackPressed()
    }

    private fun handleError(error: AccountChangeViewModel.Error) {
        // After onDestroyView there is no screen to show the error on, so the error is dropped.
        val controller = viewController ?: return

        // Load failures and lost connections offer a reload, which is skipped if the controller is
        // already gone; every other kind offers only closing.
        when (error) {
            AccountChangeViewModel.Error.NotFound -> {
                controller.showNotFoundError {
                    this.closeScreen()
                }
            }

            AccountChangeViewModel.Error.LoadFailed -> {
                controller.showUnexpectedError {
                    webViewController?.reload()
                }
            }

            AccountChangeViewModel.Error.ConnectionLost -> {
                controller.showConnectionLostError {
                    webViewController?.reload()
                }
            }

            AccountChangeViewModel.Error.HttpError -> {
                controller.showUnexpectedError {
                    this.closeScreen()
                }
            }

            AccountChangeViewModel.Error.Unexpected,
            AccountChangeViewModel.Error.SslError -> {
                controller.showUnexpectedError {
                    this.closeScreen()
                }
            }
        }
    }

    private fun openUrl(url: Uri) {
        try {
            // Hands the url to whichever app handles ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW).setData(url))
        } catch (e: ActivityNotFoundException) {
            // нет внешних обработчиков
        }
    }

    private fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * This screen claims every error code.
     */
    override fun canHandleError(errorCode: String) = true

    /**
     * The web page fills the screen: the toolbar and the back button are both hidden.
     */
    override fun isToolbarHidden() = true

    override fun isBackButtonHidden() = true

    companion object {

        val TAG = AccountSelectionFragment::class.java.canonicalName!!

        /**
         * These JvmStatic accessors let Java code reach the view model, the controller (null after
         * a close or after the view is destroyed) and the current track.
         */
        @JvmStatic
        fun getWebAmViewModel(fragment: AccountSelectionFragment) = fragment.viewModel

        @JvmStatic
        fun getAccountChangeViewModel(fragment: AccountSelectionFragment) = fragment.webViewController

        @JvmStatic
        fun getTrack(fragment: AccountSelectionFragment) = fragment.currentTrack

        /**
         * The page bound another phone number: the bind-phone flow goes on with it.
         */
        @JvmStatic
        fun proceedWithPhone(fragment: AccountSelectionFragment, track: MagicLinkTrack) =
            fragment.domikComponent.domikRouter.resumeBindPhone(track)

        /**
         * Starts the sign-in page over, as the screen's start and retry buttons do.
         */
        @JvmStatic
        fun startFlow(fragment: AccountSelectionFragment) = fragment.viewModel.startWebAm(
            fragment.requireContext(),
            fragment.currentTrack,
            fragment.arguments?.getBoolean("isAccountChangingAllowed", true) ?: true
        )

        /**
         * Builds the fragment through baseNewInstance with the track and a
         * ChangeAccountFragmentCallable that carries the flag, then casts the result to this
         * class.
         */
        fun newInstance(
            authTrack: BaseTrack,
            isAccountChangingAllowed: Boolean
        ) = baseNewInstance(
            authTrack,
            ChangeAccountFragmentCallable<Any>(
                isAccountChangingAllowed
            )
        ) as AccountSelectionFragment
    }
}
