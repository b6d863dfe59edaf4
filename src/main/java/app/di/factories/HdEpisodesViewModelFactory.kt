/*
 * Builds the two view models of an HdEpisodesFragment: HdEpisodesViewModel, fed from the
 * fragment's EpisodesArgs and the many injected fields, and WatchNextContextViewModel, fed from
 * the same arguments and the event subject. Each branch reads the Parcelable under
 * "SCREEN_ARGS_EXTRA" on its own, so each creation parses it anew and each needs it present. The
 * values position, limit and timestamp are fixed per factory instance, so every view model one
 * factory makes gets the same indices and start position. The episodes view model is bound to the
 * fragment as lifecycle owner before it is returned.
 */
package app.di.factories

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.android.res.EventSubject
import app.android.res.PageSource
import app.android.res.PriceFormatter
import app.android.res.ResultNotifier
import app.android.res.StringResolver
import app.android.res.SubprofileCheck
import app.analytics.OfferTextFormatter
import app.content.ContentData
import app.loaders.ImagePairLoader
import app.loaders.PromoImageLoader
import app.preferences.WatchedContentIdPreference
import app.preferences.WatchedContentPositionPreference
import app.reporting.EventTracker
import film.playback.ItemMapper
import purchase.ContentBonusLoader
import purchase.ContentPurchaseOptionsRequest
import purchase.FilmBonusLoader
import purchase.FilmOfferLoader
import purchase.PurchaseLoader
import purchase.flow.PaymentFlowHandler
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor
import ru.syreno.data.interactor.GetSeasonsInteractor
import ru.syreno.domain.navigation.screens.EpisodesArgs
import ru.syreno.domain.viewmodel.HdEpisodesViewModel
import ru.syreno.domain.viewmodel.WatchNextContextViewModel
import ru.syreno.tv.hd.presentation.episodes.HdEpisodesFragment
import storecheck.StoreAvailabilityChecker
import ui.selection2.ValueHolder

/**
 * Several field names differ from the parameters they feed, for example episodeFormatter goes to
 * getPurchasedFilmInteractor, so the mapping in create, not the field name, decides where each
 * dependency ends up.
 */
class HdEpisodesViewModelFactory(
    private val fragment: HdEpisodesFragment,
    private val contentSource: EventSubject,
    private val position: Int,
    private val seasonRepository: ImagePairLoader,
    private val subprofileInteractor: GetActiveUserSubprofileInteractor,
    private val episodeRepository: PurchaseLoader,
    private val episodeStore: ContentBonusLoader,
    private val seasonsInteractor: GetSeasonsInteractor,
    private val seasonStore: ContentPurchaseOptionsRequest,
    private val nextEpisodeInteractor: GetContentNextEpisodeInteractor,
    private val episodeFormatter: FilmBonusLoader,
    private val episodeCache: FilmOfferLoader,
    private val seasonCache: PromoImageLoader,
    private val playbackTracker: PaymentFlowHandler,
    private val watchProgressFlow: ItemMapper<ContentData>?,
    private val episodeMapper: StringResolver,
    private val seasonMapper: PriceFormatter,
    private val contentFetcher: WatchedContentIdPreference,
    private val contentMapper: WatchedContentPositionPreference,
    private val pageSource: PageSource,
    private val statsReporter: SubprofileCheck,
    private val purchaseStore: EventTracker,
    private val eventRouter: StoreAvailabilityChecker,
    private val limit: Int,
    private val timestamp: Long,
    private val navigator: OfferTextFormatter,
    private val screenStore: ResultNotifier,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The unchecked cast to T holds because each branch returns the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // Matching is on the exact Class object, so a subclass falls to super.create, which needs
        // a no-argument constructor. limit and timestamp are passed as episodeIndex and
        // startPosition, and seasonIndex comes from the factory rather than the arguments.
        HdEpisodesViewModel::class.java -> {
            // The nullable wrappers episodeId, seasonNumber and episodeNumber pass their inner
            // value or null, while filmId is read without a null check. imageLoaderWithBlur gets a
            // bound reference to seasonRepository's load rather than the loader itself. The casts
            // to ValueHolder further down are checked at runtime only against ValueHolder, since
            // the type argument is erased.
            val args = fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as EpisodesArgs
            // Parameters not passed here keep their default values.
            HdEpisodesViewModel(
                contentId = args.filmId.id,
                episodeId = args.episodeId?.episodeId,
                seasonNumber = args.seasonNumber?.seasonNumber,
                episodeNumber = args.episodeNumber?.episodeNumber,
                referrer = args.filmReferrer,
                seasonIndex = position,
                imageLoaderWithBlur = seasonRepository::load,
                activeSubprofileInteractor = subprofileInteractor,
                purchaseLoader = episodeRepository,
                getContentMetadataInteractor = episodeStore,
                getSeasonsInteractor = seasonsInteractor,
                getContentTimingsInteractor = seasonStore,
                getContentNextEpisodeInteractor = nextEpisodeInteractor,
                getPurchasedFilmInteractor = episodeFormatter,
                getPurchaseOptionsInteractor = episodeCache,
                loadDiscountIconsInteractor = seasonCache,
                paymentFlowNavigator = playbackTracker,
                postprocessor = watchProgressFlow,
                durationFormatter = episodeMapper,
                priceFormatter = seasonMapper,
                watchedContentIdPreference = contentFetcher as ValueHolder<String?>,
                watchedContentPositionPreference = contentMapper as ValueHolder<Int>,
                ageRestrictionChecker = pageSource,
                userSubprofileSubscriptionChecker = statsReporter,
                errorMetadata = purchaseStore,
                inAppSettings = eventRouter,
                episodeIndex = limit,
                startPosition = timestamp,
                serialStructureTracker = navigator,
                screenResultDispatcher = screenStore,
            ).also { it.setLifecycleOwner(fragment) }
        }
        // This branch needs only the film id and contentSource, so it ignores position, limit and
        // timestamp. A missing arguments entry throws here just as in the episodes branch.
        WatchNextContextViewModel::class.java -> WatchNextContextViewModel(
            filmId = (fragment.arguments?.getParcelable<Parcelable>("SCREEN_ARGS_EXTRA") as EpisodesArgs).filmId.id,
            eventDispatcher = contentSource,
        )
        else -> super.create(modelClass)
    } as T
}
