/*
 * Provides the purchase-option screen's view models. SelectPurchaseOptionViewModel combines seven
 * values from the fragment's SelectPurchaseOptionArgs with the injected purchase, promo,
 * payment-flow, stat and formatting dependencies. UserProfileAndBalanceViewModel is built from the
 * injected subscription and content sources only. Despite its name, paymentRouter is the screen
 * fragment, used here only for its arguments.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.PriceFormatter
import app.loaders.PromoImageLoader
import content.source.ContentSource
import purchase.FilmOfferLoader
import purchase.flow.PaymentFlowHandler
import purchase.option.SelectPurchaseOptionFragment
import ru.syreno.domain.navigation.screens.SelectPurchaseOptionArgs
import ru.syreno.domain.stat.PurchaseStat
import ru.syreno.domain.viewmodel.SelectPurchaseOptionViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource

internal class SelectPurchaseOptionViewModelFactory(
    private val paymentRouter: SelectPurchaseOptionFragment,
    private val purchaseRepository: FilmOfferLoader,
    private val optionsRepository: PromoImageLoader,
    private val promocodeRepository: PaymentFlowHandler,
    private val purchaseStatTracker: PurchaseStat,
    private val errorHandler: PriceFormatter,
    private val optionMapper: StoreAvailabilityChecker,
    private val profileRouter: SubscriptionSource,
    private val balanceRepository: ContentSource
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // The arguments bundle is unparcelled afresh for each of the seven screen values, and each
        // read throws if "SCREEN_ARGS_EXTRA" is missing. A null promocode wrapper passes a null
        // code. The injected dependencies then follow in constructor order.
        SelectPurchaseOptionViewModel::class.java -> SelectPurchaseOptionViewModel(
            (paymentRouter.arguments?.getParcelable<SelectPurchaseOptionArgs>("SCREEN_ARGS_EXTRA")!!).filmPurchaseOptions,
            (paymentRouter.arguments?.getParcelable<SelectPurchaseOptionArgs>("SCREEN_ARGS_EXTRA")!!).filmId.id,
            (paymentRouter.arguments?.getParcelable<SelectPurchaseOptionArgs>("SCREEN_ARGS_EXTRA")!!).seasonEpisodeModel,
            (paymentRouter.arguments?.getParcelable<SelectPurchaseOptionArgs>("SCREEN_ARGS_EXTRA")!!).promocode?.promocode,
            (paymentRouter.arguments?.getParcelable<SelectPurchaseOptionArgs>("SCREEN_ARGS_EXTRA")!!).filmReferrer,
            (paymentRouter.arguments?.getParcelable<SelectPurchaseOptionArgs>("SCREEN_ARGS_EXTRA")!!).fromBlock,
            (paymentRouter.arguments?.getParcelable<SelectPurchaseOptionArgs>("SCREEN_ARGS_EXTRA")!!).purchasePage,
            purchaseRepository,
            optionsRepository,
            promocodeRepository,
            purchaseStatTracker,
            errorHandler,
            optionMapper
        )
        // This model reads nothing from the fragment, so it can be created even when the screen
        // arguments are absent.
        UserProfileAndBalanceViewModel::class.java -> UserProfileAndBalanceViewModel(
            profileRouter,
            balanceRepository
        )
        else -> super.create(modelClass)
    } as T
}
