/*
 * Runs the new-card payment form for a film through a template controller wrapped around a
 * WebView, and ties the form to the shared payment state. onViewCreated builds the controller and
 * registers observers before the base class setup runs. Loaded sessions that have a form URL are
 * handed to the controller, and errors go to viewModel.resultLiveData. Messages from the form pick
 * a stub card state, and every state change recomputes the session's actual price.
 */
package ru.syreno.tv.presentation.payment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import java.util.Locale
import app.tv.ui.BasePaymentFragment
import app.tv.ui.NewCardTemplateLoader as NewCardTemplateController
import app.state2.postError
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.PaymentSession
import ru.syreno.domain.viewmodel.BaseFilmPaymentActivityViewModel
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
import ru.syreno.domain.viewmodel.NewCardFilmPaymentViewModel
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.WebViewWrapper
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.createParentFragmentHost
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import app.callbacks2.PaymentState2 as PaymentState
import ru.syreno.tv.utils.showOrClearMessageWithDefaults

/**
 * Базовая форма оплаты новой картой.
 */
abstract class BaseNewCardFilmPaymentFragment : BasePaymentFragment<FilmPurchaseOption, PaymentSession, NewCardFilmPaymentViewModel>() {

    /**
     * The activity-level view model whose paymentStateLiveData this form both writes and observes.
     */
    abstract val paymentViewModel: FilmPaymentActivityViewModel

    /**
     * Loading messages use this fragment's own dock. Errors use the parent's content_dock instead.
     */
    private val fragmentHost: FragmentHost by lazy {
        createChildFragmentHost(R.id.newCardPaymentDock)
    }

    private val fullscreenFragmentHost: FragmentHost by lazy {
        createParentFragmentHost(R.id.content_dock)
    }

    /**
     * Assigned in onViewCreated. Every render method reads it, so none of them may run before
     * that.
     */
    lateinit var newCardTemplateController: NewCardTemplateController

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_new_card_payment

    override val errorView: FragmentHost get() = fullscreenFragmentHost

    override val loadingView: FragmentHost get() = fragmentHost

    /**
     * Casts the model to PaymentSession, and any other type throws ClassCastException. When a URL
     * is present, the form is loaded and a successful form view is logged.
     */
    override fun onDataLoaded(model: Any) {
        val paymentSession = model as PaymentSession
        renderPaymentSession(false, paymentSession)
        // без адреса формы лишь требуется, чтобы контроллер уже был создан
        paymentSession.paymentInfo?.paymentUrl?.let { url ->
            newCardTemplateController.load(url)
            (viewModel as NewCardFilmPaymentViewModel).logPayFormView(true)
        } ?: newCardTemplateController
    }

    fun renderPaymentError(throwable: Throwable?) {
        val controller = newCardTemplateController
        // Failures hide the form, are shown as the result and log a failed form view; null does nothing.
        if (throwable != null) {
            controller.template.setVisible(false)
        }
        throwable?.let { viewModel.resultLiveData.postError(it) }
        if (throwable != null) {
            (viewModel as NewCardFilmPaymentViewModel).logPayFormView(false)
        }
    }

    /**
     * A null model is allowed, and then only the loading flag decides.
     */
    fun renderLoading(loading: Boolean, model: Any?) {
        renderPaymentSession(loading, model as PaymentSession?)
    }

    fun renderPaymentSession(loading: Boolean, paymentSession: PaymentSession?) {
        // Example: loading false with a session that has a URL gives true, and the message is
        // shown. Loading false with no session or no URL gives false, and the message is cleared.
        // This method only ever hides the template.
        val showLoading = loading || paymentSession?.paymentInfo?.paymentUrl != null
        val controller = newCardTemplateController
        if (showLoading) {
            controller.template.setVisible(false)
        }
        loadingView.showOrClearMessageWithDefaults(showLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val newCardTemplate: WebViewWrapper = view.findViewById(R.id.newCardTemplate)
        // The controller's loading callback passes no session, so only its flag counts. Form
        // errors go to renderPaymentError.
        newCardTemplateController = NewCardTemplateController(newCardTemplate,
            (viewModel as NewCardFilmPaymentViewModel)::onRedirect,
            {
                renderPaymentSession(it, null)
            },
            ::renderPaymentError,
            (viewModel as NewCardFilmPaymentViewModel)::onMessage,
            (viewModel as NewCardFilmPaymentViewModel).newCardTemplateMonitoring
        )
        observe((viewModel as NewCardFilmPaymentViewModel).messageLiveData) {
            val state: PaymentState? = if (it != null) {
                // Locale.US gives the same lowercasing on every device locale, so keys keep
                // matching stubPaymentCards.
                val methodKey = it.lowercase(Locale.US)
                BaseFilmPaymentActivityViewModel.stubPaymentCards[methodKey]
            } else {
                null
            }
            // A null or unknown message resets the state to NoneState. postValue delivers the
            // value later on the main thread, which then triggers the observer below.
            paymentViewModel.paymentStateLiveData.postValue(state ?: PaymentState.NoneState.instance)
        }
        observe(paymentViewModel.paymentStateLiveData) { paymentState ->
            (viewModel as NewCardFilmPaymentViewModel).let {
                // Only the first component, the actual price details, is kept on the session.
                val (actualDetails) = paymentViewModel.calculatePriceDetails(
                    it.purchaseOption,
                    it.paymentSession,
                    paymentState
                )
                it.paymentSession.actualPriceDetails = actualDetails
            }
        }
        // Called last, so the controller and both observers already exist for anything the base
        // setup triggers.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Destroys the template each time the view goes away. The next onViewCreated builds a new
        // controller.
        newCardTemplateController.template.destroy()
        super.onDestroyView()
    }

}
