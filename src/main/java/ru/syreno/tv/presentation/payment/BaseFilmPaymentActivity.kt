/*
 * Hosts the film payment flow and builds its fragments: payment methods, new card, execution,
 * product detail and blocked. Each builder casts the generic PurchaseOption to FilmPurchaseOption,
 * so any other option type throws ClassCastException. Each one then passes the caller's values
 * plus fields read from the FilmPaymentArgs stored under "SCREEN_ARGS_EXTRA" in the launching
 * intent. Activity results are forwarded to the first ExecFilmPaymentFragment found in
 * fragmentHost, which then finishes the store purchase.
 */
package ru.syreno.tv.presentation.payment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.content.ContentData
import app.tv.ui.ExecFilmPaymentFragment
import app.tv.ui.FilmPaymentMethodsFragment
import app.tv.ui.FilmProductDetailFragment
import app.tv.ui.MovieCardFragment
import app.tv.ui.PaymentBlockedFragment2
import app.callbacks2.PaymentState2
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.Promocode
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.PurchaseType
import ru.syreno.domain.navigation.screens.ExecFilmPaymentArgs
import ru.syreno.domain.navigation.screens.FilmPaymentArgs
import ru.syreno.domain.navigation.screens.FilmPaymentMethodsArgs
import ru.syreno.domain.navigation.screens.FilmProductDetailArgs
import ru.syreno.domain.navigation.screens.NewCardFilmPaymentArgs
import ru.syreno.domain.navigation.screens.PaymentBlockedArgs
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
import ru.syreno.tv.utils.createFragment

/**
 * Активити с фрагментами оплаты фильма
 */
abstract class BaseFilmPaymentActivity :
    BasePaymentActivity<Pair<ContentData, Map<String, Drawable>>, FilmPurchaseOption, FilmPaymentActivityViewModel>() {

    /**
     * Throws IllegalStateException while paymentLiveData has no value; the first element of the
     * pair must be ContentData.
     */
    override val paymentRequest: ContentData
        get() = (viewModel.paymentLiveData.value?.content
            ?: error("Call to contentData is out of order!")).first

    /**
     * request must be a Pair whose first element is ContentData; any other type throws
     * ClassCastException.
     */
    override fun toPaymentRequest(request: Any): ContentData = (request as Pair<ContentData, *>).first

    /**
     * Always the view model's current purchase option.
     */
    override val payment get() = viewModel.purchaseOption

    /**
     * Gives the same value as payment for any request.
     */
    override fun toPayment(request: Any) = viewModel.purchaseOption

    /**
     * Builds the execution fragment; its arguments come from the open createExecArgs, so
     * subclasses can change them.
     */
    override fun createExecFragment(
        purchaseOption: PurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?,
        paymentCard: PaymentCard?
    ): Fragment = createFragment(ExecFilmPaymentFragment::class.java, createExecArgs(
        purchaseOption as FilmPurchaseOption, filmInfo, filmReferrer, fromBlock, purchasePage, paymentCard
    ))

    /**
     * Builds a MovieCardFragment with arguments from createNewCardArgs.
     */
    override fun createNewCardFragment(
        payment: PurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?
    ): Fragment = createFragment(MovieCardFragment::class.java, createNewCardArgs(
        payment as FilmPurchaseOption, filmInfo, filmReferrer, fromBlock, purchasePage
    ))

    /**
     * The first fragment of the flow shows payment methods, with arguments from createMethodsArgs.
     */
    override fun createInitFragment(
        purchaseOption: PurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?
    ): Fragment = createFragment(FilmPaymentMethodsFragment::class.java, createMethodsArgs(
        purchaseOption as FilmPurchaseOption, filmInfo, filmReferrer, fromBlock, purchasePage
    ))

    /**
     * The cast makes Kotlin pick the open FilmPurchaseOption overload below, so this is a dispatch
     * and not a recursive call.
     */
    override fun createProductDetailFragment(payment: PurchaseOption, filmInfo: FilmInfo): Fragment {
        return createProductDetailFragment(payment as FilmPurchaseOption, filmInfo)
    }

    /**
     * Recognises only FilmProductDetailFragment instances.
     */
    override fun isProductDetailFragment(fragment: Fragment): Boolean {
        return fragment is FilmProductDetailFragment
    }

    override fun openNewCardFlow(
        purchaseOption: PurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?
    ) {
        // The payment state is reset to NoneState only after the base flow has returned.
        super.openNewCardFlow(purchaseOption as FilmPurchaseOption, filmInfo, filmReferrer, fromBlock, purchasePage)
        viewModel.paymentStateLiveData.value = PaymentState2.NoneState.instance
    }

    open fun createExecArgs(
        payment: FilmPurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?,
        paymentCard: PaymentCard?
    ): ExecFilmPaymentArgs {
        // Null when the intent, the extra or the FilmPaymentArgs type is missing; cashbackOption,
        // paymentSession and walletPurchase are then all null.
        val callbacks2Args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs
        return ExecFilmPaymentArgs(
            filmPurchaseOption = payment,
            filmInfo = filmInfo,
            filmReferrer = filmReferrer,
            fromBlock = fromBlock,
            purchasePage = purchasePage,
            paymentCard = paymentCard,
            cashbackOption = callbacks2Args?.cashbackOption,
            paymentSession = callbacks2Args?.paymentSession,
            walletPurchase = callbacks2Args?.walletPurchase,
            bundleData = null
        )
    }

    /**
     * Same extra lookup as createExecArgs, but without a payment card.
     */
    open fun createNewCardArgs(
        payment: FilmPurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?
    ): NewCardFilmPaymentArgs {
        val callbacks2Args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs
        return NewCardFilmPaymentArgs(
            purchaseOption = payment,
            filmInfo = filmInfo,
            filmReferrer = filmReferrer,
            fromBlock = fromBlock,
            purchasePage = purchasePage,
            cashbackOption = callbacks2Args?.cashbackOption,
            paymentSession = callbacks2Args?.paymentSession,
            walletPurchase = callbacks2Args?.walletPurchase,
            bundleData = null
        )
    }

    /**
     * Unlike the execution and new-card arguments, these carry no walletPurchase.
     */
    open fun createMethodsArgs(
        payment: FilmPurchaseOption,
        filmInfo: FilmInfo?,
        filmReferrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?
    ): FilmPaymentMethodsArgs {
        val callbacks2Args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs
        return FilmPaymentMethodsArgs(
            filmPurchaseOption = payment,
            filmInfo = filmInfo,
            filmReferrer = filmReferrer,
            fromBlock = fromBlock,
            purchasePage = purchasePage,
            promocode = viewModel.promocode?.let(::Promocode),
            cashbackOption = callbacks2Args?.cashbackOption,
            paymentSession = callbacks2Args?.paymentSession,
            bundleData = null
        )
    }

    /**
     * Takes only paymentSession from the launching extra.
     */
    open fun createProductDetailFragment(purchaseOption: FilmPurchaseOption, filmInfo: FilmInfo): Fragment {
        val callbacks2Args = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs
        return createFragment(
            FilmProductDetailFragment::class.java,
            FilmProductDetailArgs(
                filmPurchaseOption = purchaseOption,
                filmInfo = filmInfo,
                paymentSession = callbacks2Args?.paymentSession
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first matching fragment gets the result; nothing is forwarded when none is
        // present or fragments is null.
        fragmentHost.fragments?.firstNotNullOfOrNull { it as? ExecFilmPaymentFragment }?.onActivityResult(requestCode, resultCode, data)
    }

    override fun createPaymentFragment(): Fragment {
        // The blocked screen is always created for PurchaseType.CONTENT.
        return createFragment<PaymentBlockedFragment2>(PaymentBlockedArgs(PurchaseType.CONTENT))
    }
}
