/*
 * Builds the cashback selection view model and the profile-and-balance view model by exact class
 * match, passing injected values in constructor order. Only the cashback branch reads the
 * fragment's arguments, and it does so when create runs. Unlike the bundle factory, it passes its
 * loaders without function-type casts. The user and wallet sources are used only by the profile
 * branch. Any other class falls back to NewInstanceFactory.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.PriceFormatter
import app.android.res.UriTransform
import app.loaders.DrawableLoader
import app.loaders.PromoImageLoader
import app.tv.ui.SelectCashbackFragment
import content.source.ContentSource
import purchase.flow.PaymentFlowHandler
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.navigation.screens.SelectCashbackArgs
import ru.syreno.domain.viewmodel.SelectCashbackViewModel
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource

/**
 * Serves the cashback selection screen and the profile-and-balance view model beside it. Only the
 * cashback view model reads the fragment's SelectCashbackArgs.
 */
class SelectCashbackViewModelFactory2(
    private val fragment: SelectCashbackFragment,
    private val getContentDataInteractor: GetContentDataInteractor,
    private val loadDiscountIconsInteractor: PromoImageLoader,
    private val loadImageInteractor: DrawableLoader,
    private val posterImageSizeSpecifier: UriTransform,
    private val paymentFlowNavigator: PaymentFlowHandler,
    private val priceFormatter: PriceFormatter,
    private val inAppSettings: StoreAvailabilityChecker,
    private val userRepository: SubscriptionSource,
    private val walletRepository: ContentSource,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        SelectCashbackViewModel::class.java -> {
            // A null bundle, a missing key or another Parcelable type makes this cast throw before
            // anything is built.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as SelectCashbackArgs
            // The film id comes first here and is unwrapped to its inner id. The remaining
            // argument fields follow in the constructor's order, and the injected services come
            // after them.
            SelectCashbackViewModel(
                args.filmId.id,
                args.filmPurchaseOption,
                args.seasonEpisodeModel,
                args.filmReferrer,
                args.fromBlock,
                args.purchasePage,
                getContentDataInteractor,
                loadDiscountIconsInteractor,
                loadImageInteractor,
                posterImageSizeSpecifier,
                paymentFlowNavigator,
                priceFormatter,
                inAppSettings,
            )
        }
        // Reads no fragment arguments, so it works whatever the screen's arguments hold.
        UserProfileAndBalanceViewModel::class.java -> UserProfileAndBalanceViewModel(userRepository, walletRepository)
        else -> super.create(modelClass)
    } as T
}
