/*
 * Builds the two view models of the HD content card screen. WatchNextContextViewModel and
 * HdContentCardViewModel each read the film id from the MovieDetailsArgs in the activity's intent.
 * Both receive the same contentParams object, which the card view model takes as its
 * eventDispatcher, so the two share one EventSubject. The scalar values contentType, contentId,
 * sourceType, viewMode and playbackMode, and the service objects, are passed through unchanged,
 * apart from a few runtime casts to function and ValueHolder types. Any other requested class
 * falls back to NewInstanceFactory.
 */
package app.di4

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.content.ContentData
import storecheck.StoreAvailabilityChecker
import app.loaders.DrawableLoader
import app.loaders.ImagePairLoader
import app.loaders.PromoImageLoader
import notification2.NotificationManager2
import purchase.flow.PaymentFlowHandler
import film.playback.ItemMapper
import app.preferences.DeviceTokenPreference
import app.preferences.WatchedContentIdPreference
import app.preferences.WatchedContentPositionPreference
import purchase.ContentBonusLoader
import purchase.ContentByIdLoader
import purchase.ContentDeleteAction
import purchase.ContentLoader
import purchase.ContentMetadataLoader
import purchase.ContentPurchaseLoader
import purchase.ContentPurchaseOptionsRequest
import purchase.ContentStatusLoader
import purchase.ContentUserRatingRequest
import purchase.FilmBonusLoader
import purchase.FilmOfferLoader
import purchase.FilmRatingLoader
import purchase.FilmResponseRequest
import purchase.ItemByIndexRequest
import purchase.PurchaseLoader
import purchase.PurchaseMetadataRequest
import purchase.PurchaseOptionsRequest
import purchase.RequestDependencies
import purchase.TemplateFetchRequest
import app.reporting.EventTracker
import app.android.res.EventSubject
import app.android.res.PageSource
import app.android.res.PriceFormatter
import app.android.res.ScreenSizeUriTransform
import app.android.res.StringResolver
import app.android.res.SubprofileCheck
import app.android.res.UriTransform
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor
import ru.syreno.data.interactor.GetContentStreamsMetadataInteractor
import ru.syreno.data.interactor.GetContentTrailersInteractor
import ru.syreno.data.interactor.GetRecommendationsInteractor
import ru.syreno.data.interactor.GetSeasonsInteractor
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.evgen.EvgenMovieCardAnalytics
import ru.syreno.domain.navigation.screens.MovieDetailsArgs
import ru.syreno.domain.stat.MonetizationPriceStat
import ru.syreno.domain.viewmodel.HdContentCardViewModel
import ru.syreno.domain.viewmodel.WatchNextContextViewModel
import ru.syreno.tv.hd.presentation.content.HdContentCardActivity
import ru.yandex.video.player.utils.ResourceProvider
import app.featureflags.ChannelToggle
import app.featureflags.SleepTimerToggle
import io.reactivex.Observable
import ru.syreno.data.model.content.FilmPurchaseOption
import ui.selection2.ValueHolder

/**
 * The fields run in the order HdContentCardViewModel takes them, except contentParams, which is
 * used last as eventDispatcher. From evgenAnalytics on, the arguments are named and bind by
 * parameter name, not field name: featureFlags fills contentNotInterestedWatchStatusInteractor,
 * userRepository fills isContentWatchedInteractor and commentsProvider fills statusSystemFlag.
 * eventStream is the only nullable field, and it is passed on as it is, null included.
 */
public class HdContentCardViewModelFactory(
    private val activity: HdContentCardActivity,
    private val contentParams: EventSubject,
    private val contentType: Int,
    private val contentId: Long,
    private val sourceType: Int,
    private val viewMode: Int,
    private val playbackMode: Int,
    private val statTracker: MonetizationPriceStat,
    private val contentRepository: ScreenSizeUriTransform,
    private val contentStateProvider: UriTransform,
    private val userStateHolder: DrawableLoader,
    private val purchaseState: ImagePairLoader,
    private val offerAnalytics: MovieCardOfferAnalytics,
    private val activeSubprofileInteractor: GetActiveUserSubprofileInteractor,
    private val contentLoader: PurchaseLoader,
    private val episodeProvider: ContentBonusLoader,
    private val seasonsProvider: ContentStatusLoader,
    private val trailersProvider: ContentMetadataLoader,
    private val streamsProvider: ContentUserRatingRequest,
    private val streamsMetadataInteractor: GetContentStreamsMetadataInteractor,
    private val seasonsInteractor: GetSeasonsInteractor,
    private val nextEpisodeInteractor: GetContentNextEpisodeInteractor,
    private val ratingProvider: ContentPurchaseOptionsRequest,
    private val trailersInteractor: GetContentTrailersInteractor,
    private val offersProvider: FilmBonusLoader,
    private val purchaseProvider: FilmOfferLoader,
    private val subscriptionProvider: FilmRatingLoader,
    private val paymentProvider: FilmResponseRequest,
    private val availabilityProvider: ItemByIndexRequest,
    private val recommendationsInteractor: GetRecommendationsInteractor,
    private val similarProvider: PurchaseOptionsRequest,
    private val reviewsProvider: SleepTimerToggle,
    private val awardsProvider: ContentByIdLoader,
    private val castProvider: PurchaseMetadataRequest,
    private val filmInfoProvider: TemplateFetchRequest,
    private val profileState: PromoImageLoader,
    private val playerRouter: PaymentFlowHandler,
    private val navigator: PageSource,
    private val dialogRouter: SubprofileCheck,
    private val eventStream: ItemMapper<ContentData>?,
    private val screenRouter: StringResolver,
    private val balanceProvider: PriceFormatter,
    private val promoProvider: DeviceTokenPreference,
    private val watchedContentIdPreference: WatchedContentIdPreference,
    private val promoStateProvider: WatchedContentPositionPreference,
    private val authRepository: EventTracker,
    private val analyticsTracker: StoreAvailabilityChecker,
    private val evgenAnalytics: EvgenMovieCardAnalytics,
    private val resources: ResourceProvider,
    private val featureFlags: RequestDependencies,
    private val userRepository: ContentLoader,
    private val subscriptionRepository: ContentPurchaseLoader,
    private val bonusRepository: ContentDeleteAction,
    private val commentsProvider: ChannelToggle,
    private val rateProvider: NotificationManager2,
) : ViewModelProvider.NewInstanceFactory() {
  // Each call reads the screen arguments from the intent again, and nothing is cached between the
  // two view models. The unchecked cast to T holds because each branch builds the very class it
  // compared against.
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The when compares modelClass by equality, so subclasses of either view model are not matched
    // and reach super.create.
    return when (modelClass) {
      WatchNextContextViewModel::class.java -> {
        // Both branches parse the intent the same way. The Parcelable under SCREEN_ARGS_EXTRA is
        // cast to MovieDetailsArgs, and an extra of another type throws a ClassCastException. A
        // missing intent or extra makes the outer cast throw a NullPointerException.
        val args = activity.intent?.let {
          it.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as MovieDetailsArgs
        } as MovieDetailsArgs
        // The watch-next view model needs only the film id and the shared contentParams.
        WatchNextContextViewModel(
            args.filmId.id,
            contentParams
        )
      }
      // Besides the factory's own contentId, the card view model gets three values from the
      // intent: the film id, the referrer and the card action. They go between contentId and
      // sourceType.
      HdContentCardViewModel::class.java -> {
        // purchaseState and profileState are cast to Kotlin function types, and at runtime only
        // the Function2 and Function1 interfaces are checked, not the parameter or result types.
        // The three preference objects are cast to ValueHolder the same way. An object that lacks
        // the interface fails here with a ClassCastException, but a wrong type argument is not
        // detected at this point.
        val args = activity.intent?.let {
          it.getParcelableExtra<Parcelable>("SCREEN_ARGS_EXTRA") as MovieDetailsArgs
        } as MovieDetailsArgs
        // The three parameters between analyticsTracker and evgenAnalytics keep their defaults
        HdContentCardViewModel(
            contentType,
            contentId,
            args.filmId.id,
            args.filmReferrer,
            args.contentCardAction,
            sourceType,
            viewMode,
            playbackMode,
            statTracker,
            contentRepository,
            contentStateProvider,
            userStateHolder,
            purchaseState as (String, Int) -> Observable<Pair<Drawable, Drawable>>,
            offerAnalytics,
            activeSubprofileInteractor,
            contentLoader,
            episodeProvider,
            seasonsProvider,
            trailersProvider,
            streamsProvider,
            streamsMetadataInteractor,
            seasonsInteractor,
            nextEpisodeInteractor,
            ratingProvider,
            trailersInteractor,
            offersProvider,
            purchaseProvider,
            subscriptionProvider,
            paymentProvider,
            availabilityProvider,
            recommendationsInteractor,
            similarProvider,
            reviewsProvider,
            awardsProvider,
            castProvider,
            filmInfoProvider,
            profileState as (Collection<FilmPurchaseOption>) -> Observable<Map<String, Drawable>>,
            playerRouter,
            navigator,
            dialogRouter,
            eventStream,
            screenRouter,
            balanceProvider,
            promoProvider as ValueHolder<String>,
            watchedContentIdPreference as ValueHolder<String>,
            promoStateProvider as ValueHolder<Int>,
            authRepository,
            analyticsTracker,
            movieCardAnalytics = evgenAnalytics,
            resourceProvider = resources,
            contentNotInterestedWatchStatusInteractor = featureFlags,
            isContentWatchedInteractor = userRepository,
            markContentWatchedInteractor = subscriptionRepository,
            markContentUnwatchedInteractor = bonusRepository,
            statusSystemFlag = commentsProvider,
            notificationManager = rateProvider,
            eventDispatcher = contentParams
        )
      }
      else -> super.create(modelClass)
    } as T
  }
}
