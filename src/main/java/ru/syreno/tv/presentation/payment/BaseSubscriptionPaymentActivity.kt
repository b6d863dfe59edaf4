/*
 * Runs the subscription flavour of the payment flow. The flow's content is a Pair of
 * SubscriptionOption and optional ContentData, held in the view model's paymentLiveData; the
 * payment and paymentRequest getters read its two halves, and toPayment/toPaymentRequest unpack
 * the same shape from an untyped value. Each create*Fragment factory casts the generic
 * PurchaseOption to SubscriptionOption and combines it with the launch intent's screen args and
 * the view model's promocode and gift action. Each builds one step: method choice, new card,
 * execution, product detail or blocked payment. Activity results are passed on to a hosted
 * ExecPaymentFragment.
 */
package ru.syreno.tv.presentation.payment

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.content.ContentData
import payment.ExecPaymentFragment
import app.tv.ui.PaymentBlockedFragment2
import app.tv.ui.PaymentSource
import app.tv.ui.SubscriptionPaymentMethodsSimpleFragment
import app.tv.ui.SubscriptionProductDetailFragment
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.PurchaseType
import ru.syreno.domain.navigation.screens.ExecSubscriptionPaymentArgs
import ru.syreno.domain.navigation.screens.NewCardSubscriptionPaymentArgs
import ru.syreno.domain.navigation.screens.PaymentBlockedArgs
import ru.syreno.domain.navigation.screens.SubscriptionPaymentArgs
import ru.syreno.domain.navigation.screens.SubscriptionPaymentMethodsArgs
import ru.syreno.domain.viewmodel.SubscriptionPaymentActivityViewModel
import ru.syreno.tv.utils.createFragment

abstract class BaseSubscriptionPaymentActivity:
    BasePaymentActivity<Pair<SubscriptionOption, ContentData?>, SubscriptionOption, SubscriptionPaymentActivityViewModel>() {

    /**
     * Reads the second half of the pair currently in paymentLiveData. If the view model has not
     * posted content yet, error() throws IllegalStateException, so this may only be read after
     * loading.
     */
    override val paymentRequest: ContentData?
        get() = ((viewModel as SubscriptionPaymentActivityViewModel)
            .paymentLiveData.value?.content ?: error("Call to contentData is out of order!")).second

    /**
     * Expects the same Pair shape as the paymentLiveData content; any other value throws
     * ClassCastException. The ContentData half may be null.
     */
    override fun toPaymentRequest(content: Any): ContentData? = (content as Pair<*, *>).second as ContentData?

    override fun createExecFragment(
        purchaseOption: PurchaseOption,
        filmInfo: FilmInfo?,
        referrer: FilmReferrer?,
        fromBlock: FromBlock?,
        page: PurchasePage?,
        card: PaymentCard?
    ): Fragment {
        // This bare cast throws ClassCastException for a non-subscription option and smart-casts
        // purchaseOption to SubscriptionOption for the rest of the method.
        purchaseOption as SubscriptionOption
        // Screen args come from the launch intent's "SCREEN_ARGS_EXTRA". When the extra is absent
        // or of another type, args is null, and contentPosition and purchaseOrderId are passed on
        // as null.
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? SubscriptionPaymentArgs
        val viewModel = viewModel as SubscriptionPaymentActivityViewModel
        // Only the execution args carry the chosen card and the purchase order id; the new-card
        // and method-list args below omit both.
        val execPaymentArgs = ExecSubscriptionPaymentArgs(
            purchaseOption, filmInfo, referrer, fromBlock, page,
            args?.contentPosition, viewModel.subscriptionPromocode, viewModel.giftAction, card, args?.purchaseOrderId)
        return createFragment(ExecPaymentFragment::class.java, execPaymentArgs)
    }

    override fun createNewCardFragment(
        purchaseOption: PurchaseOption,
        filmInfo: FilmInfo?,
        referrer: FilmReferrer?,
        fromBlock: FromBlock?,
        page: PurchasePage?
    ): Fragment {
        // The cast targets the nullable type, but the parameter is non-null, so any option that is
        // not a SubscriptionOption is still rejected.
        purchaseOption as SubscriptionOption?
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? SubscriptionPaymentArgs
        val newCardArgs = NewCardSubscriptionPaymentArgs(
            purchaseOption, filmInfo, referrer, fromBlock, page, args?.contentPosition,
            (viewModel as SubscriptionPaymentActivityViewModel).subscriptionPromocode,
            (viewModel as SubscriptionPaymentActivityViewModel).giftAction
        )
        // The new-card step is hosted by PaymentSource, which receives the new-card args.
        return createFragment(PaymentSource::class.java, newCardArgs)
    }

    override fun createInitFragment(
        purchaseOption: PurchaseOption,
        filmInfo: FilmInfo?,
        referrer: FilmReferrer?,
        fromBlock: FromBlock?,
        page: PurchasePage?
    ): Fragment {
        purchaseOption as SubscriptionOption
        val args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? SubscriptionPaymentArgs
        val newMethodsArgs = SubscriptionPaymentMethodsArgs(
            purchaseOption, filmInfo, referrer, fromBlock, page, args?.contentPosition,
            (viewModel as SubscriptionPaymentActivityViewModel).subscriptionPromocode,
            (viewModel as SubscriptionPaymentActivityViewModel).giftAction
        )
        // The payment-method list gets the same option, film context, promocode and gift action as
        // the new-card step.
        return createFragment(SubscriptionPaymentMethodsSimpleFragment::class.java, newMethodsArgs)
    }

    override fun createProductDetailFragment(
        purchaseOption: PurchaseOption,
        filmInfo: FilmInfo
    ): Fragment {
        purchaseOption as SubscriptionOption
        // Unlike the other steps, the detail screen takes no screen args or promocode, only the
        // option, the film and the gift action.
        return createFragment(
            SubscriptionProductDetailFragment::class.java,
            purchaseOption,
            filmInfo,
            (viewModel as SubscriptionPaymentActivityViewModel).giftAction
        )
    }

    /**
     * Mirrors paymentRequest for the pair's first half; the different error message tells which
     * accessor was read too early.
     */
    override val payment: PurchaseOption
        get() = ((viewModel as SubscriptionPaymentActivityViewModel)
            .paymentLiveData.value?.content ?: error("Call to purchaseOption is out of order!")).first

    override fun toPayment(content: Any): PurchaseOption = (content as Pair<*, *>).first as SubscriptionOption

    override fun isProductDetailFragment(fragment: Fragment): Boolean = fragment is SubscriptionProductDetailFragment

    /**
     * super runs first, then the result is passed on, because a result delivered to the activity
     * does not otherwise reach the fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the first ExecPaymentFragment among the host's fragments receives the result; if
        // none is hosted, nothing more happens.
        val currentFragment = fragmentHost.fragments?.firstOrNull { it is ExecPaymentFragment }
        when (currentFragment) {
            is ExecPaymentFragment -> currentFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The blocked-payment screen is always flagged with the SUBSCRIPTION purchase type.
     */
    override fun createPaymentFragment(): Fragment = createFragment(PaymentBlockedFragment2::class.java, PaymentBlockedArgs(
        PurchaseType.SUBSCRIPTION))
}
