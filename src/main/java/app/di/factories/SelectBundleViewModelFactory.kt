/*
 * Builds the bundle selection view model and the profile-and-balance view model by exact class
 * match, each from injected values passed in constructor order. The bundle branch reads its screen
 * arguments when create runs, so they must be set before that class is requested. The profile
 * branch uses only the user and wallet sources. Both view models get the same userRepository
 * instance. Any other class falls back to NewInstanceFactory.
 */
package app.di.factories

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.PriceFormatter
import app.loaders.ImageMapLoader
import app.tv.ui.SelectBundleFragment
import content.source.ContentSource
import io.reactivex.Observable
import purchase.SubscriptionOptionsRequest
import purchase.flow.PaymentFlowHandler
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.navigation.screens.SelectBundleArgs
import ru.syreno.domain.viewmodel.SelectBundleViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource

/**
 * Serves the bundle selection screen and the profile-and-balance view model beside it. Only the
 * bundle view model reads the fragment's SelectBundleArgs.
 */
class SelectBundleViewModelFactory(
    private val fragment: SelectBundleFragment,
    private val userRepository: SubscriptionSource,
    private val getSubscriptionOptionsPromoInteractor: SubscriptionOptionsRequest,
    private val getContentDataInteractor: GetContentDataInteractor,
    private val loadImagesInteractor: ImageMapLoader,
    private val paymentFlowNavigator: PaymentFlowHandler,
    private val priceFormatter: PriceFormatter,
    private val inAppSettings: StoreAvailabilityChecker,
    private val walletRepository: ContentSource,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        SelectBundleViewModel::class.java -> {
            // A null bundle, a missing key or a Parcelable of another type makes the cast throw.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as SelectBundleArgs
            // The film id is unwrapped to its inner id. The image loader is cast to a function
            // from a collection of strings to an Observable of a string-to-Drawable map. At run
            // time that cast only checks that the loader is a Function1.
            SelectBundleViewModel(
                args.filmPurchaseOption,
                args.promotionDiscount,
                args.filmId.id,
                args.seasonEpisodeModel,
                args.filmReferrer,
                args.fromBlock,
                args.purchasePage,
                userRepository,
                getSubscriptionOptionsPromoInteractor,
                getContentDataInteractor,
                loadImagesInteractor as (Collection<String>) -> Observable<Map<String, Drawable>>,
                paymentFlowNavigator,
                priceFormatter,
                inAppSettings,
            )
        }
        // Needs no fragment arguments, so it can be created even when the screen arguments are
        // absent.
        UserProfileAndBalanceViewModel::class.java -> UserProfileAndBalanceViewModel(userRepository, walletRepository)
        else -> super.create(modelClass)
    } as T
}
