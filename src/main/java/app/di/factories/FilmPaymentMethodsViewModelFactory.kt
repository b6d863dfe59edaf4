/*
 * Assembles the film payment methods view model from nine values taken from the screen's
 * FilmPaymentMethodsArgs and eighteen injected collaborators. The factory keeps the fragment only
 * to read its arguments at creation time. Every other constructor dependency is forwarded
 * unchanged, in declaration order, as a positional argument. The navigator is always passed as
 * null here, and any class other than FilmPaymentMethodsViewModel goes to NewInstanceFactory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.PaymentMethodSorter
import app.android.res.PriceFormatter
import app.tv.ui.FilmPaymentMethodsFragment
import player2.ItemMatcher
import purchase.CreateBundlePurchaseOrderInteractor
import purchase.FilmPurchaseInteractor
import purchase.PaymentInfoLoader
import purchase.PaymentInfoRequest
import purchase.PromocodeActivator
import purchase.PurchaseMetadataRequest
import purchase.PurchaseOrderRequest
import purchase.PurchaseReceiptRequest
import purchase.TemplateFetchRequest
import purchase.WalletPurchaseFetcher
import purchase.flow.PaymentFlowHandler
import ru.syreno.data.interactor.GetPaymentCardsInteractor
import ru.syreno.domain.navigation.screens.FilmPaymentMethodsArgs
import ru.syreno.domain.stat.PurchaseStat
import ru.syreno.domain.viewmodel.FilmPaymentMethodsViewModel
import storecheck.StoreAvailabilityChecker

/**
 * purchaseOptionRepository and cardRepository share the type ItemMatcher, so the compiler cannot
 * tell if these two are swapped anywhere they are passed positionally; parameters of differing
 * types would fail to compile if swapped.
 */
class FilmPaymentMethodsViewModelFactory(
    private val fragment: FilmPaymentMethodsFragment,
    private val purchaseOptionRepository: ItemMatcher,
    private val cardRepository: ItemMatcher,
    private val paymentCardsInteractor: GetPaymentCardsInteractor,
    private val paymentMethodsMapper: FilmPurchaseInteractor,
    private val purchaseInteractor: CreateBundlePurchaseOrderInteractor,
    private val sessionInteractor: PurchaseOrderRequest,
    private val promocodeInteractor: PurchaseMetadataRequest,
    private val cashbackInteractor: TemplateFetchRequest,
    private val bundleInteractor: PurchaseReceiptRequest,
    private val bundleDataMapper: PromocodeActivator,
    private val referrerInteractor: WalletPurchaseFetcher,
    private val fromBlockInteractor: PaymentInfoLoader,
    private val purchasePageInteractor: PaymentInfoRequest,
    private val paymentRouter: PaymentMethodSorter,
    private val statInteractor: PurchaseStat,
    private val purchaseStatusInteractor: PaymentFlowHandler,
    private val resourceProvider: PriceFormatter,
    private val analyticsInteractor: StoreAvailabilityChecker

) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        FilmPaymentMethodsViewModel::class.java -> {
            // The cast throws if the fragment lacks arguments or the key, so this branch only
            // works for screens opened with FilmPaymentMethodsArgs.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as FilmPaymentMethodsArgs
            // Of the args values, only filmInfo is forced non-null. promocode is unwrapped with a
            // safe call, so a missing promocode object yields a null promocode string. Bundle
            // data, referrer, source block, purchase page, session and cashback option are passed
            // as they are.
            FilmPaymentMethodsViewModel(
                args.filmPurchaseOption,
                args.filmInfo!!,
                args.promocode?.promocode,
                args.bundleData,
                args.filmReferrer,
                args.fromBlock,
                args.purchasePage,
                args.paymentSession,
                args.cashbackOption,
                purchaseOptionRepository,
                cardRepository,
                paymentCardsInteractor,
                paymentMethodsMapper,
                purchaseInteractor,
                sessionInteractor,
                promocodeInteractor,
                cashbackInteractor,
                bundleInteractor,
                bundleDataMapper,
                referrerInteractor,
                fromBlockInteractor,
                purchasePageInteractor,
                paymentRouter,
                statInteractor,
                purchaseStatusInteractor,
                resourceProvider,
                analyticsInteractor,
                navigator = null
            )
        }
        else -> super.create(modelClass)
    } as T
}
