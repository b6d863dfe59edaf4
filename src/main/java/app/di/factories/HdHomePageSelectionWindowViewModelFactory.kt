/*
 * Builds the view models of the HD home-page selection window from values injected into its
 * constructor. create matches the requested class exactly and calls that class's constructor,
 * passing the stored fields by position, so each branch must keep the constructor's parameter
 * order. Only the window branch reads the fragment's arguments and asks Koin for a flag, so both
 * must be in place when that class is requested. The header and trailer branches need neither. The
 * header branch gets the same image loader and formatter instances as the window branch. Any other
 * class goes to NewInstanceFactory, which calls its no-arg constructor.
 */
package app.di.factories

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.EventSubject
import app.android.res.PriceFormatter
import app.android.res.ScreenSizeUriTransform
import app.android.res.StringResolver
import app.android.res.SubprofileCheck
import app.featureflags.FlagStateToggle
import app.loaders.DrawableLoader
import app.loaders.ImagePairLoader
import app.loaders.StartSectionResolver
import app.preferences.ContinueWatchingHintShownPreference
import com.google.android.exoplayer2.Player
import io.reactivex.Observable
import org.koin.core.context.GlobalContext
import player.PlayerParams
import purchase.BooleanFetcher
import purchase.ContentListRequest
import purchase.FilmOfferLoader
import purchase.FilmResponseRequest
import purchase.PurchaseListRequest
import purchase.PurchaseOptionsRequest
import purchase.SelectionItemsRequest
import purchase.flow.PaymentFlowHandler
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor
import ru.syreno.data.interactor.GetContentTrailersInteractor
import ru.syreno.data.interactor.GetSeasonsInteractor
import ru.syreno.data.model.PriceDetails
import ru.syreno.domain.evgen.EvgenHomePageSelectionWindowAnalytics
import ru.syreno.domain.navigation.screens.HomePageSelectionArgs
import ru.syreno.domain.stat.SelectionStat
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel
import ru.syreno.tv.hd.presentation.selectionwindow.HdHomePageSelectionWindowFragment
import ru.syreno.tv.viewmodel.HdBackgroundTrailerPlayerViewModel
import ru.yandex.video.player.YandexPlayerBuilder
import storecheck.StoreAvailabilityChecker
import subscription.SubscriptionSource
import time.ElapsedTimeProvider

/**
 * Serves the home page's selection window, its header and its background trailer. The window comes
 * from the fragment's HomePageSelectionArgs, the favourites flag from Koin; snippets count as seen
 * at 50 % for 250 ms, as on the other grids.
 */
class HdHomePageSelectionWindowViewModelFactory(
    private val fragment: HdHomePageSelectionWindowFragment,
    private val pageSize: Int,
    private val columnsCount: Int,
    private val spanCount: Int,
    private val refreshPeriodMs: Long,
    private val selectionWindowIdSelector: StartSectionResolver,
    private val userRepository: SubscriptionSource,
    private val getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    private val getSubscriptionOptionsInteractor: ContentListRequest,
    private val inAppSettings: StoreAvailabilityChecker,
    private val getSelectionsInteractor: SelectionItemsRequest,
    private val getContinueWatchingInteractor: PurchaseListRequest,
    private val getFavoritesSelectionInteractor: BooleanFetcher,
    private val userSubprofileSubscriptionChecker: SubprofileCheck,
    private val continueWatchingHintShownPreference: ContinueWatchingHintShownPreference,
    private val selectionWindowStat: SelectionStat,
    private val evgenHomePageSelectionWindowAnalytics: EvgenHomePageSelectionWindowAnalytics,
    private val priceFormatter: PriceFormatter,
    private val durationFormatter: StringResolver,
    private val fullscreenImageSizeSpecifier: ScreenSizeUriTransform,
    private val loadImageInteractor: DrawableLoader,
    private val loadAndBlurImageInteractor: ImagePairLoader,
    private val getPurchaseOptionsInteractor: FilmOfferLoader,
    private val setFavoriteInteractor: FilmResponseRequest,
    private val getContentViewOptionsInteractor: PurchaseOptionsRequest,
    private val getSeasonsInteractor: GetSeasonsInteractor,
    private val getContentNextEpisodeInteractor: GetContentNextEpisodeInteractor,
    private val getContentTrailersInteractor: GetContentTrailersInteractor,
    private val paymentFlowNavigator: PaymentFlowHandler,
    private val systemTimeProvider: ElapsedTimeProvider,
    private val eventDispatcher: EventSubject,
    private val expirationHours: Int,
    private val params: PlayerParams,
    private val backgroundTrailerPlayerBuilder: javax.inject.Provider<YandexPlayerBuilder<Player>>,
) : ViewModelProvider.NewInstanceFactory() {

    // The final cast to T is unchecked because generics are erased at run time. It holds because
    // each branch builds exactly the class it matched, so asking for HdContentHeaderViewModel
    // returns an HdContentHeaderViewModel.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // Matching uses Class equality, so a subclass of a listed view model is not caught here
        // and falls through to the else branch.
        HdHomePageSelectionWindowViewModel::class.java -> {
            // The arguments are read when create runs, not when the factory is built, so the
            // fragment's arguments must already be set. A missing bundle or key gives null and the
            // cast throws, as it does for a Parcelable of another type.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as HomePageSelectionArgs
            // The flag toggle is looked up in Koin's global context on every create, so Koin must
            // be started with a FlagStateToggle definition or this call throws. The price
            // formatter is cast to the function type the view model takes. On the JVM that cast
            // only checks that the object is a Function1, because the parameter types are erased.
            HdHomePageSelectionWindowViewModel(
                pageSize,
                columnsCount,
                spanCount,
                refreshPeriodMs,
                args.selectionWindow,
                selectionWindowIdSelector,
                userRepository,
                getActiveUserSubprofileInteractor,
                getSubscriptionOptionsInteractor,
                inAppSettings,
                getSelectionsInteractor,
                getContinueWatchingInteractor,
                GlobalContext.get().get<FlagStateToggle>(),
                getFavoritesSelectionInteractor,
                userSubprofileSubscriptionChecker,
                continueWatchingHintShownPreference,
                selectionWindowStat,
                evgenHomePageSelectionWindowAnalytics,
                priceFormatter as (PriceDetails?) -> String,
                durationFormatter,
                fullscreenImageSizeSpecifier,
                loadImageInteractor,
                loadAndBlurImageInteractor,
                getPurchaseOptionsInteractor,
                setFavoriteInteractor,
                getContentViewOptionsInteractor,
                getSeasonsInteractor,
                getContentNextEpisodeInteractor,
                getContentTrailersInteractor,
                paymentFlowNavigator,
                systemTimeProvider,
                navigator = null,
                eventDispatcher = eventDispatcher,
                snippetImpressions = 50,
                snippetImpressionDelay = 250L,
            )
        }
        // Reads nothing from the fragment. The blur loader goes in cast to a (String, Int)
        // function that returns an Observable of drawable pairs, while the price formatter is
        // passed without a cast here.
        HdContentHeaderViewModel::class.java -> HdContentHeaderViewModel(
            expirationHours,
            loadImageInteractor,
            loadAndBlurImageInteractor as (String, Int) -> Observable<Pair<Drawable, Drawable>>,
            durationFormatter,
            priceFormatter,
            fullscreenImageSizeSpecifier,
        )
        // A builder is taken from the provider and built each time this class is requested, so
        // every trailer view model gets the result of its own build call.
        HdBackgroundTrailerPlayerViewModel::class.java ->
            HdBackgroundTrailerPlayerViewModel(params, backgroundTrailerPlayerBuilder.get().build())
        else -> super.create(modelClass)
    } as T
}
