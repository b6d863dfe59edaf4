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

/**
 * Serves the promocode screen and the profile-and-balance view model used alongside it.
 */
class PromocodeViewModelFactory2(
    private val fragment: InputFilmPromocodeForPurchaseOptionsFragment,
    private val userStore: FilmOfferLoader,
    private val promoStore: PaymentFlowHandler,
    private val promoAnalytics: StoreAvailabilityChecker,
    private val statReporter: PurchaseStat,
    private val balanceStore: SubscriptionSource,
    private val profileStore: ContentSource,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        InputFilmPromocodeForPurchaseOptionsViewModel::class.java -> {
            // A missing arguments bundle or entry makes the non-null cast throw. objectType is
            // read through purchaseObject without a null check, while objectId comes straight from
            // the arguments.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as InputFilmPromocodeForPurchaseOptionsArgs
            InputFilmPromocodeForPurchaseOptionsViewModel(
                kpId = args.kpId,
                objectType = args.purchaseObject.objectType,
                objectId = args.objectId,
                promocode = args.promocode,
                title = args.title,
                description = args.description,
                userStore = userStore,
                promoStore = promoStore,
                promoAnalytics = promoAnalytics,
                statReporter = statReporter,
            )
        }
        // Needs no screen arguments, so it can be created even when the fragment has none.
        UserProfileAndBalanceViewModel::class.java -> UserProfileAndBalanceViewModel(
            balanceStore = balanceStore,
            profileStore = profileStore,
        )
        else -> super.create(modelClass)
    } as T
}
