/*
 * Shows a card payment form that is loaded from a server URL into a WebView, on top of the generic
 * subscription payment fragment. onViewCreated builds the NewCardTemplateLoader with callbacks for
 * URL interception, loading changes and errors, and does so before calling super. When a
 * UrlState.Valid arrives, onDataLoaded shows the loading view, hides the form, starts loading the
 * URL and sends a successful pay-form analytics event. Errors hide the form, are posted as the
 * result and send a failed analytics event. onDestroyView destroys the form's web view before the
 * base class tears down.
 */
package ru.syreno.tv.presentation.payment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.callbacks2.UrlState
import app.state2.postError
import app.tv.ui.BaseSubscriptionPaymentFragment
import app.tv.ui.NewCardTemplateLoader
import ru.syreno.data.exception.InvalidPurchaseStatusException
import ru.syreno.domain.viewmodel.NewCardSubscriptionPaymentViewModel
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.WebViewWrapper
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.setVisible
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R

/**
 * Фрагмент оплаты с карты через форму, подгруженную с сервера в WebView
 */
abstract class BaseNewCardSubscriptionPaymentFragment : BaseSubscriptionPaymentFragment<UrlState, NewCardSubscriptionPaymentViewModel>() {

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_new_card_payment
    override val loadingView: FragmentHost by lazy { createChildFragmentHost(R.id.newCardPaymentDock) }
    override val errorView: FragmentHost by lazy { createParentFragmentHost(R.id.content_dock) }
    /**
     * Assigned in onViewCreated, so calling any method here before then throws.
     */
    protected lateinit var newCardTemplateController: NewCardTemplateLoader

    override fun onDataLoaded(data: Any) {
        when (val state = data as UrlState) {
            is UrlState.Empty -> Unit
            is UrlState.Valid -> {
                // Passing the Valid state makes renderLoading treat it as loading, so the loading
                // view is shown and the form stays hidden until the loader reports a loading
                // change.
                renderLoading(false, state)
                newCardTemplateController.load(state.url)
                (viewModel as NewCardSubscriptionPaymentViewModel).sendPayFormAnalytics(isSuccess = true)
            }
        }
    }

    /**
     * Only a non-null error hides the form, is shown as the result and sends the failed pay-form
     * event.
     */
    fun renderPaymentError(error: Throwable?) {
        if (error != null) newCardTemplateController.template.setVisible(false)
        error?.let { viewModel.resultLiveData.postError(it) }
        if (error != null) (viewModel as NewCardSubscriptionPaymentViewModel).sendPayFormAnalytics(isSuccess = false)
    }

    fun renderLoading(loading: Boolean, state: UrlState?) {
        // при готовом адресе формы тоже показываем загрузку, шаблон при этом скрыт
        val show = loading || state is UrlState.Valid
        // When show is false the form's visibility is left as it is. For example,
        // renderLoading(false, null) only clears the loading view, while renderLoading(false,
        // Valid) still hides the form.
        if (show) newCardTemplateController.template.setVisible(false)
        loadingView.showOrClearMessageWithDefaults(show)
    }

    override fun onDestroyView() {
        // The template is destroyed while the view hierarchy is still present, before the base
        // teardown.
        newCardTemplateController.template.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = view.findViewById<WebViewWrapper>(R.id.newCardTemplate)
        val paymentViewModel = viewModel as NewCardSubscriptionPaymentViewModel
        newCardTemplateController = NewCardTemplateLoader(
            webView,
            { url ->
                val isRedirect = "new.card.template.redirect" == Uri.parse(url).host
                if (isRedirect) {
                    // The order id is read at redirect time. A null id means there is no pending
                    // purchase, so an InvalidPurchaseStatusException becomes the result instead of
                    // a payment event.
                    val orderId = paymentViewModel.pendingPurchaseOrderId
                    if (orderId != null) {
                        paymentViewModel.sendPaymentEvent(orderId)
                    } else {
                        paymentViewModel.resultLiveData.postError(
                            InvalidPurchaseStatusException()
                        )
                    }
                }
                // The lambda returns true only for the redirect host.
                isRedirect
            },
            { renderLoading(it, null) },
            ::renderPaymentError,
            {},
            paymentViewModel.newCardTemplateMonitoring
        )
        // The controller is assigned before super runs, so it exists by the time the base class
        // continues.
        super.onViewCreated(view, savedInstanceState)
    }
}
