/*
 * Completes a film purchase on the payment screen and drives the threeDSecureForm WebView. The
 * store's answer arrives through onActivityResult, which may refresh content data and then picks
 * one outcome: error, cancel, payment error or success. Success stores a cashback discount in the
 * view model and shows the success dialog. Data delivered to onDataLoaded takes its discount from
 * the activity view model's price details instead. The WebView client and both LiveData observers
 * are set up in onViewCreated, so threeDSecureForm and those observers only exist after that call.
 */
package ru.syreno.tv.presentation.payment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.LayoutRes
import app.functions2.FunctionDispatcher as ContentDataRefresher
import io.reactivex.internal.operators.observable.t_2
import app.tv.ui.BasePaymentFragment
import app.callbacks2.PaymentScreenResult
import app.android.res.PurchaseOptionKt.findEligibleCashBackDiscount
import ru.syreno.billing.api.OrderStatus
import ru.syreno.billing.api.StoreBuyResult
import ru.syreno.data.exception.GoogleInAppPayResultException
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata
import ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
import ru.syreno.tv.utils.childFragmentHost
import ru.syreno.tv.utils.init
import ru.syreno.tv.utils.fullscreenFragmentHost
import ru.syreno.tv.utils.removeExtendedErrorFragments
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showMessageFragment
import ru.syreno.zeasn.tv.R
import view.ObserverDispatcher2 as PurchaseRequestObserver

/**
 * Экран оплаты.
 */
abstract class BaseExecFilmPaymentFragment : BasePaymentFragment<FilmPurchaseOption, FilmPurchaseOrderMetadata, BaseExecFilmPaymentViewModel>() {

    @LayoutRes
    override val layoutId = R.layout.fragment_exec_film_payment

    override val loadingView by lazy { childFragmentHost(id = R.id.waitPaymentDock) }

    override val errorView by lazy { fullscreenFragmentHost(id = R.id.content_dock) }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var threeDSecureForm: WebView

    /**
     * Supplied by subclasses; onDataLoaded reads price details and the current payment card state
     * from it.
     */
    abstract fun getActivityModel(): FilmPaymentActivityViewModel

    override fun onDataLoaded(data: Any) {
        // Throws ClassCastException when the loaded data is of any other type.
        data as FilmPurchaseOrderMetadata

        // Only the third component of the price-details result is kept as promotionDiscount; the
        // card state passed in is the LiveData's current value and may be null.
        viewModel.promotionDiscount = getActivityModel().calculatePriceDetails(
            purchaseOption = viewModel.purchaseOption,
            selectedSession = viewModel.paymentSession,
            paymentCardState = getActivityModel().paymentStateLiveData.value
        ).third
        viewModel.showSuccessDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null when inAppBilling is null or checkResult returns null, and the first branch below
        // then reports an error.
        val result = viewModel.inAppBilling?.checkResult(requestCode, resultCode, data)
        // refresh the content data once the store has answered
        val contentDataListener = viewModel.purchasePostprocessor
        // The refresh runs before the result is examined and only when purchasePostprocessor is
        // set, so it also happens after cancels and errors.
        if (contentDataListener != null) {
            val updateRequest = viewModel.updateContentDataInteractor(
                viewModel.filmInfo.filmId, null, null, viewModel.inAppSettings.getServiceId()
            )
            with(viewModel) {
                // Runs inside with(viewModel) so subscribeSafely resolves against the view model.
                t_2(updateRequest, ContentDataRefresher(contentDataListener)).subscribeSafely()
            }
        }
        when {
            // Branches are tested in order. For example, a result with errorStatus null and order
            // null skips every error branch, because null orderStatus is not equal to ERROR, and
            // ends in the success branch.
            result == null -> {
                viewModel.handleError(GoogleInAppPayResultException())
            }
            // ошибка покупки
            result.errorStatus != null && result.errorStatus != StoreBuyResult.ErrorStatus.CANCEL -> {
                // errorStatus is non-null here because the branch condition checked it.
                with(viewModel) { result.errorStatus!!.reportBuyError() }
                viewModel.handleError(GoogleInAppPayResultException())
            }
            // покупка отменена
            result.errorStatus == StoreBuyResult.ErrorStatus.CANCEL -> {
                // Nothing happens when navigator is null.
                viewModel.navigator?.back()
            }
            // ошибка оплаты
            result.order?.orderStatus == OrderStatus.ERROR -> {
                viewModel.handleError(GoogleInAppPayResultException())
            }
            // успешно оплачено!
            else -> {
                // On this path the discount comes from findEligibleCashBackDiscount, not from the
                // price details that onDataLoaded uses.
                viewModel.promotionDiscount = findEligibleCashBackDiscount(viewModel.purchaseOption)
                viewModel.showSuccessDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        threeDSecureForm = view.findViewById(R.id.threeDSecureForm)
        threeDSecureForm.settings.init()
        threeDSecureForm.setBackgroundColor(Color.TRANSPARENT)
        threeDSecureForm.webViewClient = object : WebViewClient() {

            // A URL under baseUrl hides the form through showThreeDSecure(null); null and other
            // URLs are ignored.
            private fun handleUrl(url: String?) {
                val baseUrl = "https://trust.payment.example/web/"
                if (url != null && url.startsWith(baseUrl)) {
                    showThreeDSecure(null)
                }
            }

            // Returning false lets the WebView load every URL itself; the check only switches
            // visibility.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                handleUrl(url)
                return false
            }

            // Newer overload taking a request; it feeds the same check through the request URL.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                handleUrl(request.url.toString())
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                val baseUrl = "https://trust.payment.example/web/"
                // A page that finishes outside baseUrl checks the order again after 1000 ms; pages
                // under baseUrl never do.
                if (url != null && !url.startsWith(baseUrl)) {
                    // Posted through the WebView, so the reset runs on its UI thread.
                    threeDSecureForm.postDelayed({ viewModel.resetSubscription() }, 1000)
                }
            }
        }

        // A null emission hides the form and a non-null one loads that URL.
        viewModel.threeDSecureUrl.observe(viewLifecycleOwner) { showThreeDSecure(it) }
        // Both observers follow viewLifecycleOwner and stop when the view is destroyed.
        viewModel.purchaseRequests.observe(viewLifecycleOwner, PurchaseRequestObserver(this))
    }

    /**
     * A non-null URL clears extended error fragments from loadingView and shows and loads the
     * form. Null shows a message fragment in loadingView and hides the form.
     */
    fun showThreeDSecure(url: String?) {
        if (url != null) {
            removeExtendedErrorFragments(loadingView)
            threeDSecureForm.setVisibleOrInvisible(true)
            threeDSecureForm.loadUrl(url)
        } else {
            showMessageFragment(loadingView, null)
            threeDSecureForm.setVisibleOrInvisible(false)
        }
    }

    /**
     * Posts a false screen result, then returns false so the back press is left unconsumed.
     */
    override fun onBackPressed(): Boolean {
        viewModel.screenResultDispatcher.post(PaymentScreenResult(false))
        return false
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
