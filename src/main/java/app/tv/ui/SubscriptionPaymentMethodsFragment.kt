/*
 * Subscription payment method picker with fixed titles for the card, new card and in-app buttons
 * and its own layout. When the offered methods are only the SBP state, it removes itself and asks
 * the view model to check the purchase instead of showing a list. On view creation it reports a
 * page view event with the subscription parameters.
 */
package app.tv.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.animation.ButtonProvider
import app.callbacks2.PaymentState2 as PaymentState
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.utils.isOnly
import ru.syreno.domain.viewmodel.SubscriptionPaymentActivityViewModel
import ru.syreno.domain.viewmodel.SubscriptionPaymentMethodsViewModel
import ru.syreno.zeasn.tv.R

abstract class SubscriptionPaymentMethodsFragment : BasePaymentMethodsFragment<SubscriptionOption,
    SubscriptionPaymentMethodsViewModel, SubscriptionPaymentActivityViewModel>() {

    @StringRes
    override val cardTitleRes: Int = R.string.subscription_payment_action_by_card

    @StringRes
    override val newCardTitleRes: Int = R.string.subscription_payment_action_by_new_card

    @StringRes
    override val inAppTitleRes: Int = R.string.payment_action_pay_by_in_app

    override fun renderPaymentMethods(methods: List<PaymentState>?) {
        // A null list gives false, so it is rendered by the base class.
        val isSbpPayOnly = methods?.isOnly(PaymentState.SbpPaymentState.instance) ?: false
        // Removal uses commitAllowingStateLoss, so it also goes through after the fragment manager
        // has saved state; the commit itself runs asynchronously.
        if (isSbpPayOnly) {
            // закрываем экран и сразу проверяем покупку
            parentFragmentManager
                .beginTransaction()
                .remove(this@SubscriptionPaymentMethodsFragment)
                .commitAllowingStateLoss()
            methodsViewModel.checkPurchase()
        } else {
            super.renderPaymentMethods(methods)
        }
    }

    /**
     * No extra button is offered for any error state.
     */
    override fun createOtherButton(errorTitle: PaymentState.ErrorState): ButtonProvider? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paymentViewModel = methodsViewModel
        val paymentStat = paymentViewModel.subscriptionPaymentStat
        // filmInfo may be null, in which case the event is reported with a null film id.
        paymentStat.reporter.reportEventWithPairs(
            "P:SubPayPageView",
            *paymentStat.subscriptionParams(
                paymentViewModel.filmInfo?.filmId,
                paymentViewModel.purchaseOption
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_subscription_payment_methods, container, false)
}
