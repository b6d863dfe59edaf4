/*
 * A base TV fragment that shows payment methods as focusable buttons in an ActionButtonsGroup and
 * routes their clicks to the methods view model. Each resume calls loadPaymentMethods. The
 * observer registered in onViewCreated then shows or clears a loading message, renders any error
 * into a child fragment host and turns the content list into buttons. Card, None and Loading
 * buttons post their PaymentState2 to the activity view model when they gain focus, so the focused
 * button sets the shared payment state. Subclasses supply the title resources, both view models
 * and the button for ErrorState items.
 */
package ru.syreno.tv.presentation.payment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import app.animation.ButtonItem
import app.animation.ButtonProvider
import app.callbacks2.PaymentState2
import java.util.Locale
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.payment.PaymentSystem
import ru.syreno.domain.viewmodel.BasePaymentActivityViewModel
import ru.syreno.domain.viewmodel.BasePaymentMethodsViewModel
import ru.syreno.domain.viewmodel.NoAvailablePaymentMethodsException
import ru.syreno.tv.presentation.base.view.ActionButtonsGroup
import ru.syreno.tv.utils.EaseOutInterpolator
import ru.syreno.tv.utils.FragmentHost
import ru.syreno.tv.utils.animateAlpha
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.tv.utils.showErrorFragmentWithDefaults
import ru.syreno.tv.utils.showExtendedError
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

abstract class BaseBasePaymentMethodsFragment<PO : PurchaseOption, out VM : BasePaymentMethodsViewModel<PO>, out AVM : BasePaymentActivityViewModel<*>> : BaseFragment() {

    /**
     * Created lazily on first use, which comes from the observer registered in onViewCreated.
     * Loading messages and error screens are placed into the paymentMethodsDock container.
     */
    private val host: FragmentHost by lazy {
        createChildFragmentHost(R.id.paymentMethodsDock)
    }

    /**
     * Assigned in onViewCreated, so createButton and renderPaymentMethods must not run before the
     * view exists.
     */
    private lateinit var paymentMethodsGroup: ActionButtonsGroup
    private lateinit var paymentTermsText: TextView

    @get:StringRes
    abstract val cardTitleRes: Int

    @get:StringRes
    abstract val inAppTitleRes: Int

    @get:StringRes
    abstract val newCardTitleRes: Int

    abstract val activityViewModel: AVM
    abstract val methodsViewModel: VM

    /**
     * Gaining focus posts the state and losing focus does nothing. postValue hands the value to
     * the main thread later, so observers see it after the focus callback returns.
     */
    fun createFocusListener(state: PaymentState2): (View, Boolean) -> Unit =
            { _, hasFocus ->
                if (hasFocus) {
                    activityViewModel.paymentStateLiveData.postValue(state)
                }
            }

    fun bindCardView(card: PaymentState2.CardState, view: View) {
        (view.findViewById<View>(R.id.paymentActionTitle) as? TextView)?.apply {
            setText(cardTitleRes)
        }
        (view.findViewById<View>(R.id.paymentSystemLogoImage) as? AppCompatImageView)?.apply {
            // The id is lowercased with Locale.US to match the map keys, so an id that differs
            // from a key only in case still finds its logo. A null or unknown payment system falls
            // back to resource 0.
            val logoId = card.paymentCard.paymentSystem
                    ?.lowercase(Locale.US)
                    ?.let { paymentSystemLogos[it] }
                    ?: 0

            setImageResource(logoId)
        }
        (view.findViewById<View>(R.id.cardNumText) as? TextView)?.apply {
            text = card.paymentCard.maskedAccount
        }
    }

    open fun createButton(paymentMethod: PaymentState2, translucentOverlay: Boolean): ButtonProvider? {
        return when (paymentMethod) {
            is PaymentState2.CardState -> {
                // The card layout holds a focused and an unfocused copy of the card, both bound to
                // the same data. They start fully hidden and fully shown, so focus changes only
                // crossfade between them.
                val view = paymentMethodsGroup.inflateLayout(R.layout.layout_payment_method_card)
                val cardFocusedView = view.findViewById<View>(R.id.paymentMethodCardFocused).apply {
                    bindCardView(paymentMethod, this)
                    alpha = 0f
                }
                val cardUnfocusedView = view.findViewById<View>(R.id.paymentMethodCardUnfocused).apply {
                    bindCardView(paymentMethod, this)
                    alpha = 1f
                }
                val paymentMethodOnFocus = createFocusListener(paymentMethod)
                ButtonItem.ButtonBuilder(null).apply {
                    layoutView = view
                    // The focus state is posted before the crossfade starts. Each copy fades to
                    // its target alpha over 100 ms.
                    onFocus { focused, hasFocus ->
                        paymentMethodOnFocus(focused, hasFocus)

                        if (hasFocus) {
                            cardFocusedView.animateAlpha(
                                    1f,
                                    duration = 100L,
                                    interpolator = EaseOutInterpolator.INSTANCE
                            )
                            cardUnfocusedView.animateAlpha(
                                    0f,
                                    duration = 100L,
                                    interpolator = EaseOutInterpolator.INSTANCE
                            )
                        } else {
                            cardFocusedView.animateAlpha(
                                    0f,
                                    duration = 100L,
                                    interpolator = EaseOutInterpolator.INSTANCE,
                            )
                            cardUnfocusedView.animateAlpha(
                                    1f,
                                    duration = 100L,
                                    interpolator = EaseOutInterpolator.INSTANCE
                            )
                        }
                    }
                    onClick {
                        methodsViewModel.onPaymentCardClick(paymentMethod.paymentCard)
                    }
                }
            }
            is PaymentState2.NoneState -> ButtonItem.ButtonBuilder(null).apply {
                // translucentOverlay is true when the list contains a saved card. In that case
                // this button is labelled as a new card; otherwise it uses the plain card title.
                textRes = if (translucentOverlay) newCardTitleRes else cardTitleRes
                onFocus(createFocusListener(paymentMethod))
                onClick {
                    methodsViewModel.onNewCardPayClick()
                }
            }
            is PaymentState2.LoadingState -> ButtonItem.ButtonBuilder(null).apply {
                // A LoadingState item is rendered as the in-app payment button.
                textRes = inAppTitleRes
                onFocus(createFocusListener(paymentMethod))
                onClick {
                    methodsViewModel.onInAppPayClick()
                }
            }

            is PaymentState2.ErrorState -> createOtherButton(paymentMethod)
            else -> null
        }
    }

    /**
     * Supplies the button for ErrorState items. Returning null leaves the item out, because
     * createButtons drops nulls.
     */
    abstract fun createOtherButton(paymentMethod: PaymentState2.ErrorState): ButtonProvider?

    open fun createButtons(
            paymentMethods: List<PaymentState2>?,
            translucentOverlay: Boolean,
    ): List<ButtonProvider>? {
        // A null list yields null rather than an empty list. States that map to no button are
        // skipped, so the result can be shorter than the input.
        return paymentMethods?.mapNotNull { createButton(it, translucentOverlay) }
    }

    /**
     * Called on every emission, including those without an error. Both branches pass the error to
     * the host, and the host's button starts a new-card payment. Only
     * NoAvailablePaymentMethodsException gets its own title and subtitle.
     */
    open fun renderError(e: Throwable?) {
        when (e) {
            is NoAvailablePaymentMethodsException -> host.showErrorFragmentWithDefaults(
                    e,
                    getString(R.string.error_no_available_payment_methods_title),
                    getString(R.string.error_no_available_payment_methods_subtitle),
                    onButtonClick = methodsViewModel::onNewCardPayClick
            )
            else -> host.showExtendedError(
                    e,
                    onButtonClick = methodsViewModel::onNewCardPayClick
            )
        }
    }

    open fun renderPaymentMethods(paymentMethods: List<PaymentState2>?) {
        // Whether at least one saved card is among the payment methods
        val translucentOverlay = paymentMethods?.any { it is PaymentState2.CardState } ?: false

        // Receives a null list whenever the emission had no content.
        paymentMethodsGroup.addButtons(createButtons(paymentMethods, translucentOverlay))
        // The payment terms text is made visible only when at least one saved card is listed.
        paymentTermsText.setVisibleOrInvisible(translucentOverlay)
    }

    override fun onResume() {
        super.onResume()
        // Calling this on every resume means the methods are requested again each time the
        // fragment returns to the foreground.
        methodsViewModel.loadPaymentMethods()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views are bound before the observer is registered, because the observer's render
        // calls use them.
        paymentMethodsGroup = view.findViewById(R.id.paymentMethodsGroup)
        paymentTermsText = view.findViewById(R.id.paymentTermsText)

        // Every emission runs all three steps in order: loading, then error, then content. A
        // result that carries both an error and content therefore renders both.
        methodsViewModel.paymentMethodsLiveData.observe { res ->
            host.showOrClearMessageWithDefaults(res?.loading == true)
            renderError(res?.error)
            renderPaymentMethods(res?.content)
        }
    }

    companion object {
        // Payment system logos keyed by the lowercase payment system id
        private val paymentSystemLogos = mapOf(
                PaymentSystem.VISA.id.lowercase(Locale.US) to R.drawable.ic_payment_system_logo_visa,
                PaymentSystem.MASTER_CARD.id.lowercase(Locale.US) to R.drawable.ic_payment_system_logo_master_card,
                PaymentSystem.MAESTRO.id.lowercase(Locale.US) to R.drawable.ic_payment_system_logo_maestro,
                PaymentSystem.MIR.id.lowercase(Locale.US) to R.drawable.ic_payment_system_logo_mir
        )
    }
}
