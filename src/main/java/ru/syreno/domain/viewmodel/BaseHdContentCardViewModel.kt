/*
 * Abstract base view model for a content card screen: it publishes the card's actions, cover logo
 * and details through LiveData and loads purchase options and the user's purchase. Its central
 * method, buildActions, turns the loaded state into an ordered list of card actions plus an
 * optional hint. As a side effect it records the offered option in selectedSubscriptionOption. The
 * action lambdas call back into the navigation methods here: openSeasons, openRefundDialog,
 * openSubscriptionPayment and openPurchaseFlow. They also call the abstract show methods.
 * Subclasses supply content building and display and may override the worker-thread hooks and
 * error handlers, which default to doing nothing or to false.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData

import app.android.res.AnnounceText
import app.android.res.Navigator
import app.android.res.findEligibleCashBackDiscount
import app.android.res.formatDurationHoursDays
import app.android.res.formatDurationHoursDays as formatDurationShort
import app.android.res.navigate
import app.featureflags.SleepTimerToggle as PurchaseProgressFlag
import app.featureflags.ChannelToggle as StatusSystemFlag
import storecheck.StoreAvailabilityChecker as AppSettings
import app.content.HdContentCardDetails
import app.content.HdContentDetails
import app.content.HdContentLogo
import content.filmography.PersonFilm
import app.content.model.ContentMetadata
import app.content.model.ContentMetadataExt
import app.content.model.ContentViewOptions
import app.content2.ContentUtils.findBestDiscount
import app.content2.ContentUtils.findFirstAnyPaymentDiscount
import app.error.ValueHolder
import app.model2.Recommendation
import app.payment.PurchaseState
import app.state2.ResourceState
import io.reactivex.Observable
import io.reactivex.Scheduler
import purchase.ContentBonusLoader
import purchase.ContentByIdLoader
import purchase.ContentLoader
import purchase.ContentMetadataLoader
import purchase.ContentPurchaseOptionsRequest
import purchase.ContentStatusLoader
import purchase.ContentUserRatingRequest
import purchase.FilmBonusLoader
import purchase.FilmOfferLoader
import purchase.ItemByIndexRequest
import purchase.PurchaseLoader
import purchase.PurchaseMetadataRequest
import purchase.PurchaseOptionsRequest
import purchase.RequestDependencies
import purchase.TemplateFetchRequest
import purchase.flow.PaymentFlowHandler
import purchase.flow.startPaymentFlow
import stream.metadata.ContentStreamMetadata
import stream.metadata.ContentStreamsMetadata
import user.UserSubscription
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor
import ru.syreno.data.interactor.GetContentStreamsMetadataInteractor
import ru.syreno.data.interactor.GetContentTrailersInteractor
import ru.syreno.data.interactor.GetRecommendationsInteractor
import ru.syreno.data.interactor.GetSeasonsInteractor
import ru.syreno.data.interactor.PurchaseNotFoundException
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.Person
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.ContentMetadataLicenseAffected
import ru.syreno.data.model.content.ContentUserRating
import ru.syreno.data.model.content.CoverLogo
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.Season
import ru.syreno.data.model.content.Trailer
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.data.model.purchases.WatchStatus
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.mapToResult
import ru.syreno.data.utils.onErrorReturnIf
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.exception.AgeRestrictionExceeded
import ru.syreno.domain.model.ContentCardAction
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.HdContentAction
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.stat.MonetizationPriceStat
import ru.syreno.zeasn.tv.R

/**
 * T is the type built by createContent; actionsLiveData carries it wrapped in ResourceState. Most
 * constructor values are loaders and flags used only through the methods below. The two schedulers
 * and the navigator are passed straight to BaseViewModel.
 */
abstract class BaseHdContentCardViewModel<T>(
    val contentId: String,
    val filmReferrer: FilmReferrer?,
    val contentCardAction: ContentCardAction?,
    val tvodHoursThreshold: Int,
    val directorsFilmographyRowsCount: Int,
    val contentCardStat: MonetizationPriceStat,
    val imageLoader: (String) -> Observable<Drawable>,
    val movieCardOfferAnalytics: MovieCardOfferAnalytics?,
    val activeUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    val userSubscriptionInteractor: PurchaseLoader?,
    val contentMetadataInteractor: ContentBonusLoader,
    val contentMetadataExtInteractor: ContentStatusLoader,
    val contentMetadataLicenseAffectedInteractor: ContentMetadataLoader,
    val contentUserRatingInteractor: ContentUserRatingRequest,
    val contentStreamsMetadataInteractor: GetContentStreamsMetadataInteractor,
    val seasonsInteractor: GetSeasonsInteractor,
    val contentNextEpisodeInteractor: GetContentNextEpisodeInteractor,
    val contentTimingsInteractor: ContentPurchaseOptionsRequest,
    val contentTrailersInteractor: GetContentTrailersInteractor,
    val purchaseOptionsInteractor: FilmOfferLoader,
    val purchasedFilmInteractor: FilmBonusLoader,
    val filmographyInteractor: ItemByIndexRequest,
    val recommendationsInteractor: GetRecommendationsInteractor,
    val contentViewOptionsInteractor: PurchaseOptionsRequest,
    val purchaseProgressFlag: PurchaseProgressFlag,
    val lastActivePurchaseInteractor: ContentByIdLoader,
    val checkFilmPurchaseOrderInteractor: PurchaseMetadataRequest,
    val checkBundlePurchaseOrderInteractor: TemplateFetchRequest,
    val loadDiscountIconsInteractor: (Collection<FilmPurchaseOption>) -> Observable<Map<String, Drawable>>,
    val paymentFlowNavigator: PaymentFlowHandler,
    val contentNotInterestedWatchStatusInteractor: RequestDependencies,
    val isContentWatchedInteractor: ContentLoader,
    val statusSystemFlag: StatusSystemFlag,
    val durationFormatter: (Context, Int) -> String,
    val priceFormatter: (PriceDetails) -> String,
    val inAppSettings: AppSettings,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    // Holds everything loaded for one card. loadPurchaseOptions returns a copy of it with only
    // purchaseStatus and purchaseOptions replaced. A null purchaseOptions and an empty list are
    // distinct values.
    data class ContentInfo(
        val activeUserSubprofile: UserSubprofile?,
        val metadata: ContentMetadata,
        val logo: HdContentLogo?,
        val coverThumbnail: Drawable?,
        val seasons: List<Season>?,
        val episodeToPlay: SeasonEpisodeModel?,
        val streams: List<ContentStreamsMetadata>,
        val metadataExt: ContentMetadataExt,
        val directorsFilmography: List<Pair<Person, List<PersonFilm>>>,
        val userRating: ContentUserRating,
        val isFavoriteOptional: ValueHolder<Boolean>,
        val metadataLicenseAffected: ContentMetadataLicenseAffected,
        val trailers: List<Trailer>,
        val recommendations: List<Recommendation>,
        val purchaseStatus: PurchaseState?,
        val purchase: Purchase?,
        val notInterestedWatchStatus: Boolean,
        val watchedStatus: Boolean,
        val purchaseOptions: List<FilmPurchaseOption>?,
        val discountIcons: Map<String, Drawable>,
        val contentViewOptions: ContentViewOptions
    )

    // User-specific state for the card. purchaseOptional matches the ValueHolder that
    // getPurchaseLoader emits, which is empty when no purchase exists.
    data class UserData(
        val rating: ContentUserRating,
        val isFavoriteOptional: ValueHolder<Boolean>,
        val notInterestedWatchStatus: Boolean,
        val watchedStatus: Boolean,
        val purchaseOptional: ValueHolder<Purchase>
    )

    // Carries what createContent builds, wrapped with its loading state.
    val actionsLiveData = MutableLiveData<ResourceState<T>>()
    val coverLogoLiveData = MutableLiveData<CoverLogo>()
    val contentInfoLiveData = MutableLiveData<HdContentCardDetails>()
    // Same shape as the result of buildActions: the ordered actions and the hint, which is usually
    // null.
    val actionsWithHintLiveData = MutableLiveData<Pair<List<HdContentAction>, String?>>()

    var isPurchaseInProgress = false
    // Written only by buildActions and never reset to null there. It holds the SVOD option if one
    // is offered, otherwise the EST option or the cheaper TVOD/EST option. If no offer is built,
    // it keeps its previous value.
    var selectedSubscriptionOption: FilmPurchaseOption? = null

    /** The streams of each listed episode, in the order of the list. */
    @JvmField
    val episodeStreamsLoader: (List<String>) -> Observable<List<List<ContentStreamMetadata>>> = { episodeIds ->
        Observable.fromIterable(episodeIds).concatMap { contentStreamsMetadataInteractor(it) }.toList().toObservable()
    }

    // Builds the screen's content value from the loaded details and an optional cover thumbnail.
    abstract fun createContent(details: HdContentDetails, thumbnail: Drawable?): T

    open fun onSearchQuery(searchQuery: String?) {}

    @WorkerThread
    open fun onSeasonsLoaded(seasons: List<Season>?, purchase: Purchase?) {}

    // Hook run on the worker thread after metadata loads; an override may throw
    // AgeRestrictionExceeded.
    @WorkerThread
    @Throws(AgeRestrictionExceeded::class)
    open fun onContentLoaded(metadata: ContentMetadata, activeUserSubprofile: UserSubprofile?) {}

    @WorkerThread
    open fun onSubprofileLoaded(activeUserSubprofile: UserSubprofile?, userSubscription: UserSubscription?) {}

    @WorkerThread
    open fun onInitialDataLoaded(
        metadata: ContentMetadata,
        seasons: List<Season>?,
        purchaseOptions: List<FilmPurchaseOption>?,
        purchase: Purchase?
    ) {
    }

    // Returns false by default, meaning the base class does not treat the error as handled.
    @WorkerThread
    open fun handleLoadError(throwable: Throwable) = false

    // getPurchaseLoader passes this as the first argument to onErrorReturnIf, together with the
    // fallback block.
    @WorkerThread
    open fun handlePurchaseError(throwable: Throwable) = false

    // The base handles no auth error; the error handlers of the card's loads call it first.
    @WorkerThread
    open fun handleAuthError(throwable: Throwable) = false

    // When the store is available, promotion discounts are dropped unless the option has an eligible cashback discount.
    fun stripUnavailableOption(option: FilmPurchaseOption?): FilmPurchaseOption? {
        // Returns the option unchanged when the store is unavailable or the option has an eligible
        // cashback discount. Otherwise it returns a copy without promotion discounts. A null
        // option ends up in the copy branch when the store is available and yields null. Example:
        // store available, option with promotions but no cashback discount, so the copy has
        // promotionDiscounts set to null.
        return if (!inAppSettings.isStoreAvailable || option?.findEligibleCashBackDiscount() != null) {
            option
        } else {
            option?.copy(promotionDiscounts = null)
        }
    }

    fun loadPurchaseOptions(
        contentInfo: ContentInfo,
        purchaseStatus: PurchaseState?
    ): Observable<ContentInfo> {
        // Requests the film offer for this contentId with the store's serviceId and runs every
        // option through stripUnavailableOption. mapNotNull then drops any null result. All other
        // ContentInfo fields are kept, and errors from the loader pass through unchanged.
        return purchaseOptionsInteractor.loadFilmOffer(contentId, null, null, null, inAppSettings.serviceId).map { purchaseOptions ->
            contentInfo.copy(
                purchaseStatus = purchaseStatus,
                purchaseOptions = purchaseOptions.options.mapNotNull { stripUnavailableOption(it) }
            )
        }
    }

    // Default emits an empty result, so no icon exists unless a subclass overrides this.
    open fun loadDiscountIcon(offerId: String): Observable<ValueHolder<Drawable>> {
        return emptyResult()
    }

    fun getPurchaseLoader(): Observable<ValueHolder<Purchase>> {
        // Emits the purchase for this content wrapped in a ValueHolder via mapToResult.
        return purchasedFilmInteractor(contentId)
            .mapToResult { it.purchase }
            .onErrorReturnIf({ handlePurchaseError(it) }) { error ->
                // A missing purchase is not an error: it yields an empty result.
                if (error !is PurchaseNotFoundException) {
                    // Any error other than PurchaseNotFoundException is rethrown, so it still
                    // reaches the subscriber.
                    throw error
                }
                ValueHolder()
            }
    }

    // The primary action comes from the first matching case. First is a pending payment while the
    // progress flag is on. Next is an existing purchase, which yields an optional refund plus
    // watch. Last is no active subprofile, which yields a purchase offer. With a subprofile and no
    // purchase, no primary action is added. Choose-episode and trailer actions are then appended
    // in that order. The returned hint is only ever set by the SVOD offer branch.
    open fun buildActions(
        context: Context,
        activeUserSubprofile: UserSubprofile?,
        metadata: ContentMetadata,
        episodesNumber: Int?,
        isWatched: Boolean,
        isFavorite: Boolean,
        seasons: List<Season>?,
        episodeToPlay: SeasonEpisodeModel?,
        trailer: Trailer?,
        purchaseState: PurchaseState?,
        purchase: Purchase?,
        tvodOption: FilmPurchaseOption?,
        estOption: FilmPurchaseOption?,
        svodOption: FilmPurchaseOption?,
        discountIcons: Map<String, Drawable>,
        isInteractionEvidence: Boolean?,
        announce: AnnounceText?
    ): Pair<List<HdContentAction>, String?> {
        val list = mutableListOf<HdContentAction>()
        var hint: String? = null
        // The == true check makes a null purchaseState count as not waiting.
        if (purchaseProgressFlag() && purchaseState?.waitForPayment == true) {
            val text = context.getString(R.string.hd_content_action_hint_purchase_progress)
            list.add(HdContentAction.WaitForPayment(text))
        } else if (purchase != null) {
            // Added before the watch action, so refund comes first in the list.
            if (purchase.isUnholdAvailable) {
                list.add(HdContentAction.Refund(R.string.hd_content_action_refund, R.drawable.ic_refund) {
                    openRefundDialog(purchase)
                })
            }
            // Episode values take precedence over the film's metadata and the purchase's stored
            // progress.
            val duration = episodeToPlay?.episode?.duration ?: metadata.duration
            val playbackPosition = episodeToPlay?.episode?.getPlaybackPosition() ?: purchase.watchProgressPosition
            // Example: duration 5400 and position 1200 give 4200 remaining. A null duration leaves
            // it null, so no remaining-time hint is shown.
            val playRemains = if (duration != null) duration - playbackPosition else null
            // Example with a threshold of 48: 72 hours left gives this long-form hint. 24 hours
            // gives the short hint2 below. Exactly 48 gives neither, because one test uses > and
            // the other uses <.
            val tvodHintToWatch = if (purchase.monetizationModel == MonetizationModel.TVOD && purchase.watchStatus == WatchStatus.WAITING_START_WATCHING &&
                purchase.hoursToStartWatching > tvodHoursThreshold
            ) {
                val timeToWatch = formatDurationHoursDays(
                    context, purchase.hoursToStartWatching, true, true
                )
                context.getString(R.string.hd_content_action_hint_tvod_time_to_start_template, timeToWatch)
            } else null
            // For a non-TVOD purchase, hint2 falls back to the episode's editor annotation, which
            // may be null.
            val hint2 = if (purchase.monetizationModel == MonetizationModel.TVOD) {
                when (purchase.watchStatus) {
                    WatchStatus.WAITING_START_WATCHING -> if (purchase.hoursToStartWatching < tvodHoursThreshold) {
                        context.getString(
                            R.string.hd_content_action_hint_tvod_time_to_start_template,
                            formatDurationShort(context, purchase.hoursToStartWatching, false)
                        )
                    } else null
                    WatchStatus.WAITING_END_WATCHING -> context.getString(
                        R.string.hd_content_action_hint_tvod_time_to_end_template,
                        formatDurationShort(context, purchase.hoursToEndWatching, false)
                    )
                    else -> null
                }
            } else episodeToPlay?.episode?.editorAnnotation
            // Only a positive remainder is shown; a finished or overrun position gives no hint.
            val startWatchingHint = if (playRemains != null && playRemains > 0) {
                context.getString(R.string.hd_content_action_hint_remains_template, durationFormatter(context, playRemains))
            } else null
            // Uses the season-and-episode text when the episode has a season, otherwise the
            // episode-only text.
            val episodeHint = episodeToPlay?.let {
                val seasonHint = it.season?.let { season ->
                    context.getString(R.string.hd_content_action_hint_season_episode_template, season.number, it.episode.number)
                }
                seasonHint ?: context.getString(R.string.hd_content_action_hint_episode_template, it.episode.number)
            }
            val title = episodeToPlay?.episode?.title
            // Captured for later; it runs only when the user picks the action.
            val watchAction = { showContent(metadata, seasons, episodeToPlay, purchase) }
            list.add(
                HdContentAction.WatchContent(
                    R.string.hd_content_action_watch, R.drawable.ui_kit_ic_play, tvodHintToWatch,
                    hint2, duration, playbackPosition, startWatchingHint, episodeHint, title,
                    watchAction
                )
            )
        } else if (activeUserSubprofile == null) {
            // Purchase offers are built only in this case, with no active subprofile and no
            // purchase.
            var action: HdContentAction? = null
            // The SVOD offer wins when present, and the TVOD/EST check below is then skipped.
            if (svodOption != null && svodOption.monetizationModel == MonetizationModel.SVOD) {
                selectedSubscriptionOption = svodOption
                // The trial title is used when the option reports a trial is available.
                val titleRes = if (svodOption.isTrialAvailable) R.string.hd_content_action_trial_svod
                else R.string.hd_content_action_purchase_svod
                val subscriptionHint = context.getString(
                    R.string.hd_content_action_hint_subscription_template,
                    svodOption.name
                )
                val svodAction = HdContentAction.PurchaseSvod(
                    titleRes, subscriptionHint, svodOption.priceDetails, svodOption.introPriceDetails,
                    svodOption.introPeriod, svodOption.trialDays, svodOption.offerText,
                    svodOption.offerSubtext, priceFormatter
                ) {
                    openSubscriptionPayment(svodOption, episodeToPlay, FromBlock.FILM, PurchasePage.FILM_DETAILS)
                }
                action = svodAction
                // Only this one subscription value copies the action's hint into the returned
                // hint.
                if (svodOption.subscription == "YA_PREMIUM") {
                    hint = svodAction.hint
                }
            }
            // Reached only without an SVOD action, and requires at least one option with the
            // matching model.
            if (action == null && (tvodOption?.monetizationModel == MonetizationModel.TVOD ||
                    estOption?.monetizationModel == MonetizationModel.EST)
            ) {
                // The cheaper of the two options provides the shown price and discounts.
                val cheapestOption = when {
                    // If tvodOption is null, its model check gave null, so the EST check must have
                    // passed and estOption is non-null.
                    tvodOption == null -> estOption!!
                    // Ties go to EST. Example: TVOD 299 and EST 299 pick EST; TVOD 199 and EST 399
                    // pick TVOD.
                    estOption != null && tvodOption.priceDetails >= estOption.priceDetails -> estOption
                    else -> tvodOption
                }
                // EST is recorded whenever present, even when TVOD is cheaper.
                selectedSubscriptionOption = estOption ?: cheapestOption
                // The EST title is shown whenever an EST option exists, regardless of which price
                // is displayed.
                val titleRes = if (estOption != null) R.string.hd_content_action_purchase_est
                else R.string.hd_content_action_purchase_tvod
                action = HdContentAction.PurchaseTvodOrEst(
                    titleRes,
                    tvodOption != null && estOption != null,
                    cheapestOption.priceDetails,
                    cheapestOption.promotionDiscounts?.let { findBestDiscount(it) },
                    cheapestOption.promotionDiscounts?.let { findFirstAnyPaymentDiscount(it) },
                    discountIcons,
                    priceFormatter
                ) {
                    // TVOD goes in as the secondary option and EST as the main option.
                    openPurchaseFlow(tvodOption, estOption, episodeToPlay, null, FromBlock.FILM, PurchasePage.FILM_DETAILS)
                }
            }
            // With no SVOD and neither TVOD nor EST, no offer is added.
            if (action != null) {
                list.add(action)
            }
        }
        // A null seasons list adds no action. More than one season offers a season choice; zero or
        // one offers an episode choice.
        if (seasons != null) {
            val titleRes = if (seasons.size > 1) R.string.hd_content_action_choose_season else R.string.hd_content_action_choose_episode
            list.add(HdContentAction.ChooseEpisode(titleRes, R.drawable.ui_kit_ic_series) {
                openSeasons()
            })
        }
        if (trailer != null) {
            list.add(HdContentAction.WatchTrailer(R.string.hd_content_action_trailer, R.drawable.ui_kit_ic_trailer) {
                showTrailer(metadata, trailer)
            })
        }
        return Pair(list, hint)
    }

    fun openSeasons() {
        // Does nothing when no navigator is set.
        navigator?.navigate("SEASONS", args = *arrayOf(FilmId(contentId), filmReferrer))
    }

    fun openRefundDialog(purchase: Purchase) {
        navigator?.navigate("REFUND_PURCHASE_DIALOG", args = *arrayOf(FilmId(contentId), purchase))
        // The analytics event is sent even when the navigator is null; film_quality may be null.
        contentCardStat.reporter.reportEventWithPairs(
            "A:ReturnFilmClick",
            "film_id" to contentId,
            "film_quality" to purchase.productType?.name,
            "film_license" to purchase.monetizationModel.name,
            "watch_position" to purchase.watchProgressPosition
        )
    }

    @WorkerThread
    abstract fun showDirectorsFilmography(items: List<Pair<Person, List<PersonFilm>>>)

    @WorkerThread
    abstract fun showRecommendations(items: List<Recommendation>)

    abstract fun showTrailer(metadata: ContentMetadata, trailer: Trailer)

    abstract fun showContent(metadata: ContentMetadata, seasons: List<Season>?, episodeToPlay: SeasonEpisodeModel?, purchase: Purchase?)

    fun openSubscriptionPayment(svodOption: FilmPurchaseOption, episodeToPlay: SeasonEpisodeModel?, fromBlock: FromBlock, purchasePage: PurchasePage) {
        // A null result from fromPurchaseOption leads to the unavailable dialog for the original
        // option. When the navigator is null, both calls do nothing.
        SubscriptionOption.fromPurchaseOption(svodOption)?.let { option ->
            navigator?.navigate(
                "INIT_SUBSCRIPTION_PAYMENT",
                args = *arrayOf(option, FilmId(contentId), episodeToPlay, filmReferrer, fromBlock, purchasePage)
            )
        } ?: navigator?.navigate("SUBSCRIPTION_UNAVAILABLE_DIALOG", true, args = *arrayOf(svodOption))
    }

    open fun openPurchaseFlow(
        secondaryOption: FilmPurchaseOption?,
        mainOption: FilmPurchaseOption?,
        episodeToPlay: SeasonEpisodeModel?,
        tag: String?,
        fromBlock: FromBlock,
        purchasePage: PurchasePage
    ) {
        // The options are passed as main first, then secondary, which is the reverse of this
        // method's parameter order.
        paymentFlowNavigator.startPaymentFlow(
            inAppSettings,
            mainOption, secondaryOption, contentId, episodeToPlay, tag, filmReferrer, fromBlock, purchasePage
        )
    }

    companion object {
        /**
         * A one-element set holding a fixed row title.
         */
        @JvmField val SIMILAR_FILMS_TITLE = setOf("Похожие фильмы")
    }
}
