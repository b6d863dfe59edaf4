/*
 * Adapts the film payment activity to bundle purchases, where a film is bought together with a
 * subscription. Each argument builder reads the FilmPaymentArgs from the launching intent and the
 * bundle data from the activity's view model. It then adds the cashback option, payment session
 * and bundle data to the per-purchase values that the base class passes in. The product detail
 * screen switches to the bundle fragment only while the view model holds bundle data; otherwise
 * the base implementation is used. Every builder requires the view model to be a
 * FilmPaymentActivityViewModel.
 */
package ru.syreno.tv.presentation.payment

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.tv.ui.BundleProductDetailFragment
import app.tv.ui.FilmProductDetailFragment
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.payment.PaymentCard
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.Promocode
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.navigation.screens.BundleProductDetailArgs
import ru.syreno.domain.navigation.screens.ExecFilmPaymentArgs
import ru.syreno.domain.navigation.screens.FilmPaymentArgs
import ru.syreno.domain.navigation.screens.FilmPaymentMethodsArgs
import ru.syreno.domain.navigation.screens.NewCardFilmPaymentArgs
import ru.syreno.domain.viewmodel.FilmPaymentActivityViewModel
import ru.syreno.tv.utils.createFragment

abstract class BaseBundleFilmPaymentActivity : BaseFilmPaymentActivity() {

    /**
     * Both the bundle and the single film detail fragments count as product detail screens, so the
     * base class treats either one the same way when it checks the current fragment.
     */
    override fun isProductDetailFragment(fragment: Fragment): Boolean =
        fragment is BundleProductDetailFragment || fragment is FilmProductDetailFragment

    override fun createExecArgs(
        purchaseOption: FilmPurchaseOption,
        filmInfo: FilmInfo?,
        referrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?,
        paymentCard: PaymentCard?
    ): ExecFilmPaymentArgs {
        // The safe cast yields null when the extra is missing or holds another Parcelable type, so
        // the cashback option, payment session and wallet purchase are all passed on as null.
        val scrrenArgs = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs
        // This is a hard cast, so a view model of any other type throws ClassCastException here.
        val viewModel = viewModel as FilmPaymentActivityViewModel
        return ExecFilmPaymentArgs(
            purchaseOption,
            filmInfo,
            referrer,
            fromBlock,
            purchasePage,
            paymentCard,
            scrrenArgs?.cashbackOption,
            scrrenArgs?.paymentSession,
            scrrenArgs?.walletPurchase,
            viewModel.bundleData
        )
    }

    override fun createNewCardArgs(
        purchaseOption: FilmPurchaseOption,
        filmInfo: FilmInfo?,
        referrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?
    ): NewCardFilmPaymentArgs {
        val scrrenArgs = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs
        val viewModel = viewModel as FilmPaymentActivityViewModel
        return NewCardFilmPaymentArgs(
            purchaseOption,
            filmInfo,
            referrer,
            fromBlock,
            purchasePage,
            scrrenArgs?.cashbackOption,
            scrrenArgs?.paymentSession,
            scrrenArgs?.walletPurchase,
            viewModel.bundleData
        )
    }

    override fun createMethodsArgs(
        purchaseOption: FilmPurchaseOption,
        filmInfo: FilmInfo?,
        referrer: FilmReferrer?,
        fromBlock: FromBlock?,
        purchasePage: PurchasePage?
    ): FilmPaymentMethodsArgs {
        val scrrenArgs = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs
        val viewModel = viewModel as FilmPaymentActivityViewModel
        // Unlike the exec and new-card arguments, no wallet purchase is passed here; the promocode
        // string, when present, is wrapped into a Promocode.
        return FilmPaymentMethodsArgs(
            purchaseOption,
            filmInfo,
            referrer,
            fromBlock,
            purchasePage,
            viewModel.promocode?.let(::Promocode),
            scrrenArgs?.cashbackOption,
            scrrenArgs?.paymentSession,
            viewModel.bundleData
        )
    }

    override fun createProductDetailFragment(purchaseOption: FilmPurchaseOption, filmInfo: FilmInfo): Fragment {
        val bundleInfo = (viewModel as FilmPaymentActivityViewModel).bundleData
        // The elvis operator applies to the whole if expression, so a null result from either
        // branch falls back to the base fragment.
        return if (bundleInfo != null) {
            val scrrenArgs = intent?.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as? FilmPaymentArgs
            val paymentSession = scrrenArgs?.paymentSession
            val cashbackOption = scrrenArgs?.cashbackOption
            createFragment(
                BundleProductDetailFragment::class.java,
                BundleProductDetailArgs(purchaseOption, filmInfo, paymentSession, bundleInfo, cashbackOption)
            )
        } else {
            null
        } ?: super.createProductDetailFragment(purchaseOption, filmInfo)
    }
}
