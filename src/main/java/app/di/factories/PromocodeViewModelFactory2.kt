/*
 * Creates, for the film-promocode purchase-options screen, either
 * InputFilmPromocodeForPurchaseOptionsViewModel from the fragment's arguments and four injected
 * services, or UserProfileAndBalanceViewModel from the two remaining stores. Only the first branch
 * reads the arguments, so the balance view model can be created even when they are absent.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import content.source.ContentSource
import purchase.FilmOfferLoader
import purchase.flow.PaymentFlowHandler
import ru.syreno.domain.navigation.screens.InputFilmPromocodeForPurchaseOptionsArgs
import ru.syreno.domain.stat.PurchaseStat
import ru.syreno.domain.viewmodel.InputFilmPromocodeForPurchaseOptionsViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeForPurchaseOptionsFragment
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource

class PromocodeViewModelFactory2(
    private val fragment: InputFilmPromocodeForPurchaseOptionsFragment,
    private val userStore: FilmOfferLoader,
    private val promoStore: PaymentFlowHandler,
    private val promoAnalytics: StoreAvailabilityChecker,
    private val statReporter: PurchaseStat,
    private val balanceStore: SubscriptionSource,
    private val profileStore: ContentSource,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast to T holds because each branch returns the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        InputFilmPromocodeForPurchaseOptionsViewModel::class.java -> {
            // A missing arguments bundle or entry makes the non-null cast throw, and so does a
            // missing referrer, block or page.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as InputFilmPromocodeForPurchaseOptionsArgs
            // navigator is passed as null explicitly, so the view model gets no navigator from
            // this factory.
            InputFilmPromocodeForPurchaseOptionsViewModel(
                purchaseOptions = args.filmPurchaseOptions,
                filmId = args.filmId.id,
                seasonEpisode = args.seasonEpisodeModel,
                referrer = args.filmReferrer!!,
                block = args.fromBlock!!,
                page = args.purchasePage!!,
                getPurchaseOptionsInteractor = userStore,
                paymentFlowNavigator = promoStore,
                inAppSettings = promoAnalytics,
                filmPaymentStat = statReporter,
                navigator = null,
            )
        }
        // balanceStore goes to userRepository and profileStore to walletRepository, so the
        // parameter names, not the field names, tell which store plays which role.
        UserProfileAndBalanceViewModel::class.java -> UserProfileAndBalanceViewModel(
            userRepository = balanceStore,
            walletRepository = profileStore,
        )
        else -> super.create(modelClass)
    } as T
}
