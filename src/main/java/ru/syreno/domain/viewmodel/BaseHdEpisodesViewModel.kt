/*
 * Loads a series and turns it into a flat list of offer and episode items plus optional groups,
 * posted as content or error to the state LiveData. loadSeries zips the active subprofile and
 * subscription streams, flat-maps them into a six-value tuple of metadata, seasons, next episode,
 * purchase, purchase options and discount icons, then picks at most one offer, builds items and
 * groups, and chooses an item to focus. Each episode item carries a click action that calls
 * purchaseSvod, purchaseEst or the abstract openWithoutPurchase. The purchase methods record
 * purchaseState before navigating, and subclasses add behaviour through the open worker-thread
 * hooks.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import app.callbacks2.ActionDispatcher
import app.android.res.Navigator
import app.android.res.Tuple6
import app.android.res.navigate
import app.content.model.ContentMetadata
import app.content.model.ContentNextEpisode
import app.content2.ContentUtils
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.loaders.PromoImageLoader
import app.functions2.SwitchFunction
import app.error.ValueHolder as OptionalValue
import purchase.flow.PaymentFlowHandler
import purchase.flow.startPaymentFlow
import ui.selection2.ValueHolder
import purchase.ContentBonusLoader
import purchase.ContentPurchaseOptionsRequest
import purchase.FilmBonusLoader
import purchase.FilmOfferLoader
import purchase.PurchaseLoader
import app.state2.ResourceState
import state.postContent
import state.postError
import app.content.AvailabilityStatus2
import app.content.HdEpisodesGroup
import app.content.HdSeasonInfo
import series.HdSeriesContent
import app.content.Offer2
import storecheck.StoreAvailabilityChecker
import user.UserSubscription
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor
import ru.syreno.data.interactor.GetSeasonsInteractor
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.Episode
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.Season
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.data.model.subscription.SubscriptionOption
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.exception.AgeRestrictionExceeded
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.model.SeasonInfo
import ru.syreno.domain.utils.updateEpisodeWatchedPosition
import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.utils.DefaultResourceProvider
import org.joda.time.LocalDate
import org.joda.time.chrono.ISOChronology
import java.util.concurrent.TimeUnit

/**
 * Base view model for a series' episode list; subclasses must implement openWithoutPurchase and
 * may override the worker-thread hooks that loadSeries and the error handlers call.
 */
abstract class BaseHdEpisodesViewModel(
    val contentId: String,
    val episodeId: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val filmReferrer: FilmReferrer?,
    val activeSubprofileInteractor: GetActiveUserSubprofileInteractor?,
    val userSubscriptionInteractor: PurchaseLoader?,
    val contentMetadataInteractor: ContentBonusLoader,
    val seasonsInteractor: GetSeasonsInteractor,
    val contentTimingsInteractor: ContentPurchaseOptionsRequest,
    val nextEpisodeInteractor: GetContentNextEpisodeInteractor,
    val purchasedFilmInteractor: FilmBonusLoader,
    val purchaseOptionsInteractor: FilmOfferLoader,
    val discountIconsInteractor: PromoImageLoader,
    val paymentFlowNavigator: PaymentFlowHandler,
    durationFormatter: (Context, Int) -> String,
    val priceFormatter: (PriceDetails) -> String,
    val watchedContentIdPreference: ValueHolder<String?>,
    val watchedContentPositionPreference: ValueHolder<Int>,
    val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    val durationFormatter = durationFormatter

    /**
     * Receives either the built HdSeriesContent or the load error from loadSeries.
     */
    val state = MutableLiveData<ResourceState<HdSeriesContent>>()

    /**
     * Used in focus selection only after the explicit episode arguments and the last watched id
     * have produced nothing.
     */
    var focusEpisodeId: String? = null

    /**
     * Set by purchaseSvod or purchaseEst to the option whose purchase was started last; null until
     * one starts.
     */
    var purchaseState: PurchaseState? = null

    /**
     * Clears the saved last-watched id and position, so loadSeries applies a watched position only
     * if both were stored again afterwards (id non-null, position at least 0).
     */
    init {
        watchedContentIdPreference.accept(null)
        watchedContentPositionPreference.accept(-1)
    }

    /**
     * Default does nothing; the empty body leaves subscription handling to subclasses.
     */
    @WorkerThread
    open fun onSubscriptionLoaded(subprofile: UserSubprofile?, subscription: UserSubscription) {}

    /**
     * Called after the content has been posted, with the unfiltered season list.
     */
    @WorkerThread
    open fun onSeriesLoaded(metadata: ContentMetadata,
                            seasons: List<Season>,
                            purchaseOptions: List<FilmPurchaseOption>?,
                            purchase: Purchase?) {
    }

    /**
     * Default accepts every subprofile; overrides signal a refused subprofile by throwing
     * AgeRestrictionExceeded.
     */
    @WorkerThread
    @Throws(AgeRestrictionExceeded::class)
    open fun checkAgeRestriction(metadata: ContentMetadata, subprofile: UserSubprofile) {}

    /**
     * Click action for episodes when neither a subscription nor a single-purchase offer applies,
     * including when a purchase already exists.
     */
    abstract fun openWithoutPurchase(metadata: ContentMetadata,
                                     seasons: List<Season>,
                                     episodeModel: SeasonEpisodeModel?)

    /**
     * Return true to mark the error as handled; the default handles nothing.
     */
    @WorkerThread
    open fun handleAuthError(error: Throwable): Boolean = false
    /**
     * Return true to stop loadSeries from posting the error to state.
     */
    @WorkerThread
    open fun handleLoadError(error: Throwable): Boolean = false

    /**
     * The saved watched id and position are read once here, before loading starts, and the values
     * captured here are the ones applied to the loaded seasons.
     */
    fun loadSeries(context: Context) {
        val lastWatchedEpisodeId = watchedContentIdPreference.item
        val lastWatchedEpisodePosition = watchedContentPositionPreference.item

        // Missing interactors are replaced by an empty result or by UserSubscription.empty, so the
        // zip below works without a logged-in user source.
        val activeSubprofileSingle = activeSubprofileInteractor?.invoke() ?: emptyResult()
        val subscriptionSingle = userSubscriptionInteractor?.invoke() ?: UserSubscription.empty.toObservable()

        load(
            Observable.zip(activeSubprofileSingle, subscriptionSingle, ActionDispatcher(this)).flatMap(SwitchFunction(this) as io.reactivex.functions.Function<Any, Observable<Tuple6<ContentMetadata, List<Season>, OptionalValue<ContentNextEpisode>, Purchase?, List<FilmPurchaseOption>?, Map<String, Drawable>?>>>),
            state,
            { (metadata, seasons, nextEpisodeOption, purchase, purchaseOptions, discountIcons):
                  Tuple6<ContentMetadata, List<Season>, OptionalValue<ContentNextEpisode>, Purchase?,
                          List<FilmPurchaseOption>?, Map<String, Drawable>?> ->
                val filteredSeasons = seasons.filter { it.episodes.isNotEmpty() }

                // -1, set in init, marks an unset position, so negative positions are skipped.
                if (lastWatchedEpisodeId != null && lastWatchedEpisodePosition >= 0) {
                    updateEpisodeWatchedPosition(filteredSeasons, lastWatchedEpisodeId, lastWatchedEpisodePosition)
                }

                // Checked after filtering, so a series whose seasons all lack episodes also fails
                // here and no content is posted.
                if (filteredSeasons.isEmpty()) {
                    throw SeasonsNotFoundException()
                }

                val estOption: FilmPurchaseOption?
                val svodOption: FilmPurchaseOption?
                if (purchase == null) {
                    // The cheapest subscription offer wins; a single purchase offer is used only without one
                    svodOption = purchaseOptions
                            ?.filter { it.monetizationModel == MonetizationModel.SVOD }
                            ?.minByOrNull { it.priceDetails }
                    // Single-purchase is looked up only when no subscription option exists, so at
                    // most one of the two is non-null.
                    estOption = if (svodOption == null) {
                        purchaseOptions?.find { it.monetizationModel == MonetizationModel.EST }
                    } else {
                        null
                    }
                } else {
                    // With an existing purchase no offer item is built and every episode click
                    // goes to openWithoutPurchase.
                    svodOption = null
                    estOption = null
                }

                // A single long season is split into groups of episode numbers instead of seasons
                val singleSeasonGroup = if (filteredSeasons.size == 1) {
                    // Grouping by number applies only to one season with more than 30 episodes;
                    // other cases fall through to buildItems.
                    val season = filteredSeasons[0]
                    season.episodes.takeIf { it.size > 30 }?.let { episodes ->
                        val initialPurchaseItem = createOfferItem(svodOption, estOption, discountIcons)
                        // The offer item, when present, sits at index 0, so episode indices in
                        // items are shifted by this offset.
                        val initialPurchaseOffset = if (initialPurchaseItem == null) 0 else 1
                        val seasonItems = ArrayList<Offer2>(episodes.size + initialPurchaseOffset)
                        initialPurchaseItem?.let { seasonItems.add(it) }
                        seasonItems.addAll(episodes.toInfo(context, metadata, seasons, season, svodOption, estOption))
                        val numberGroups = ArrayList<HdEpisodesGroup>()

                        // The episode at from always matches the indexOfLast test, so to is never
                        // below from and the loop always advances.
                        var from = 0
                        while (from < episodes.size) {
                            val currentNumber = episodes[from].number

                            // Rounds up to the next multiple of 20 above the current number:
                            // number 1 gives 20, number 21 gives 40, number 20 gives 40.
                            val toNumber = (currentNumber / 20 + 1) * 20

                            val to = episodes.indexOfLast { it.number <= toNumber }
                            val last = episodes[to]
                            numberGroups.add(HdEpisodesGroup(
                                    "${currentNumber}-${last.number}",
                                    IntRange(from + if (from == 0) 0 else initialPurchaseOffset, to + initialPurchaseOffset)))

                            from = to + 1
                        }
                        seasonItems to numberGroups
                    }
                } else {
                    null
                }

                // Without a long single season, items come from buildItems, which also adds groups
                // when there are several seasons.
                val (items, groups) = singleSeasonGroup
                        ?: buildItems(filteredSeasons, context, metadata, svodOption, estOption, discountIcons)

                // Explicit episode first, then the last watched one, then the next episode, then the first episode
                val focusedItemContentId = episodeId
                        ?: when {
                            // Season and episode number given: the exact episode must match.
                            seasonNumber != null && episodeNumber != null -> items.findPurchaseItem {
                                it is Offer2.Episode2 &&
                                        it.seasonNumber == seasonNumber &&
                                        it.number == episodeNumber
                            }
                            // Only a season given: focus falls on the first episode of that
                            // season.
                            seasonNumber != null && episodeNumber == null -> items.findPurchaseItem {
                                it is Offer2.Episode2 &&
                                        it.seasonNumber == seasonNumber
                            }
                            // Only an episode number with a single season in the unfiltered list:
                            // focus falls on the first episode, and the number itself is not
                            // compared.
                            seasonNumber == null && episodeNumber != null && seasons.size == 1 -> items.findPurchaseItem {
                                it is Offer2.Episode2
                            }
                            else -> null
                        }?.contentId
                        ?: lastWatchedEpisodeId
                        ?: focusEpisodeId
                        ?: nextEpisodeOption.value?.let { nextEpisode ->
                            items.findPurchaseItem {
                                it is Offer2.Episode2 &&
                                        it.seasonNumber == nextEpisode.season &&
                                        it.number == nextEpisode.episode
                            }
                        }?.contentId
                        ?: if (purchase == null && items.any { it is Offer2.SvodOffer || it is Offer2.EstOffer }) {
                            null
                        } else {
                            items.findPurchaseItem { it is Offer2.Episode2 }?.contentId
                        }

                // purchaseStateProcessed is true only when items came from buildItems rather than
                // the grouping of one long season.
                state.postContent(
                        HdSeriesContent(
                                title = metadata.title,
                                posterUrl = metadata.coverUrl,
                                seasonsInfo = seasons.associate {
                                    it.number to HdSeasonInfo(
                                            it.number,
                                            it.episodes.size,
                                            it.editorAnnotation,
                                            it.year,
                                            null,
                                            null,
                                            it.priceDetails)
                                },
                                episodesData = items,
                                episodesGroupsData = groups,
                                purchaseStateProcessed = singleSeasonGroup == null,
                                focusedItemContentId = focusedItemContentId,
                                svodPurchasedFieldValue = svodOption,
                                estPurchasedFieldValue = estOption))
                onSeriesLoaded(metadata, seasons, purchaseOptions, purchase)
            },
            {
                // A subclass that handles the error suppresses the error state.
                if (!handleLoadError(it)) {
                    state.postError(it)
                }
            })
    }

    /**
     * Takes the first item matching the predicate and yields null when that item is not an
     * Episode2, so predicates must themselves test for Episode2.
     */
    fun List<Offer2>.findPurchaseItem(predicate: (Offer2) -> Boolean): Offer2.Episode2? =
            firstOrNull(predicate) as? Offer2.Episode2

    /**
     * Builds the item list for all seasons, with the offer item first and one group per season
     * only when there are several seasons.
     */
    fun buildItems(
            seasons: List<Season>,
            context: Context,
            metadata: ContentMetadata,
            svodPurchaseOptions: FilmPurchaseOption?,
            estPurchaseOptions: FilmPurchaseOption?,
            discountIcons: Map<String, Drawable>?)
    : Pair<List<Offer2>, List<HdEpisodesGroup>> {
        // Capacity guess of 30 items per season; the list grows beyond it if needed.
        val estimatedItemsCount = seasons.size * 30
        val purchasedItemsData = ArrayList<Offer2>(estimatedItemsCount)
        val episodeGroups = ArrayList<HdEpisodesGroup>(seasons.size)

        seasons.forEachIndexed { index, season ->
            val currentTotalCount = purchasedItemsData.size

            if (index == 0) {
                createOfferItem(svodPurchaseOptions, estPurchaseOptions, discountIcons)?.let {
                    purchasedItemsData.add(it)
                }
            }

            purchasedItemsData.addAll(
                    season.episodes.toInfo(context, metadata, seasons, season, svodPurchaseOptions, estPurchaseOptions))
            if (seasons.size > 1) {
                // Example with an offer and seasons of 10 and 8 episodes: group labelled with the
                // first season's number covers 0 until 11, the next covers 11 until 19.
                episodeGroups += HdEpisodesGroup(
                        season.number.toString(),
                        currentTotalCount until purchasedItemsData.size)
            }
        }

        return purchasedItemsData to episodeGroups
    }

    /**
     * Subscription takes priority; the click actions pass a null episode model because the offer
     * is not tied to an episode.
     */
    fun createOfferItem(svodPurchaseOptions: FilmPurchaseOption?,
                        estPurchaseOptions: FilmPurchaseOption?,
                        discountIcons: Map<String, Drawable>?): Offer2? = when {
        svodPurchaseOptions != null -> {
            Offer2.SvodOffer(
                    svodPurchaseOptions.priceDetails,
                    svodPurchaseOptions.introPriceDetails,
                    svodPurchaseOptions.introPeriod,
                    svodPurchaseOptions.trialDays,
                    svodPurchaseOptions.name,
                    svodPurchaseOptions.offerText,
                    priceFormatter,
                    { purchaseSvod(svodPurchaseOptions, null) })
        }
        estPurchaseOptions != null -> {
            Offer2.EstOffer(
                    estPurchaseOptions.priceDetails,
                    estPurchaseOptions.promotionDiscounts?.run { ContentUtils.findBestDiscount(this) },
                    discountIcons,
                    priceFormatter,
                    { purchaseEst(estPurchaseOptions, null) })
        }
        else -> null
    }

    /**
     * Maps episodes to display items and fixes each item's click action from whichever purchase
     * option is non-null.
     */
    fun List<Episode>.toInfo(
            context: Context,
            metadata: ContentMetadata,
            seasons: List<Season>,
            season: Season,
            svodPurchase: FilmPurchaseOption?,
            estPurchase: FilmPurchaseOption?): List<Offer2.Episode2> =
            map { episode ->
                val status = when {
                    // Order matters: a disabled episode is Unknown even when selected, and a
                    // release date is only consulted for episodes neither disabled nor selected.
                    episode.disabled -> AvailabilityStatus2.Unknown.INSTANCE
                    episode.isSelected() -> AvailabilityStatus2.Available.INSTANCE
                    else -> episode.releaseDate?.run {
                        // releaseDate is read as epoch seconds and converted to milliseconds for
                        // an ISO-chronology LocalDate.
                        AvailabilityStatus2.ReleasedOn(LocalDate(TimeUnit.SECONDS.toMillis(this.toLong()), ISOChronology.getInstance()))
                    } ?: AvailabilityStatus2.Pending.INSTANCE
                }
                val seasonEpisodeModel = SeasonEpisodeModel(
                        season = SeasonInfo(
                                number = season.number,
                                year = season.year,
                                editorAnnotation = season.editorAnnotation,
                                priceDetails = season.priceDetails),
                        episode = episode)
                Offer2.Episode2(
                        episode.contentId,
                        season.number,
                        episode.number,
                        DefaultResourceProvider(context).run {
                            // Prefers "number. title" when the title is non-empty, then a
                            // non-empty generated title, then the string resource template filled
                            // with the episode number.
                            episode.title?.takeIf { it.isNotEmpty() }?.let { "${episode.number}. ${episode.title}" } ?:
                            episode.generatedTitle?.takeIf { it.isNotEmpty() } ?: getString(R.string.episode_title_template, episode.number)
                        },
                        episode.imageUrl,
                        episode.description,
                        episode.editorAnnotation,
                        durationFormatter(context, episode.duration),
                        episode.progress,
                        episode.isAvailable(),
                        episode.getPlaybackPosition() > 0 && !episode.isAvailable(),
                        status,
                        episode.isSelected(),
                        when {
                            // Same priority as createOfferItem, so offer and episode clicks start
                            // the same purchase type.
                            svodPurchase != null -> {
                                {
                                    purchaseSvod(svodPurchase, seasonEpisodeModel)
                                }
                            }
                            estPurchase != null -> {
                                {
                                    purchaseEst(estPurchase, seasonEpisodeModel)
                                }
                            }
                            else -> {
                                {
                                    openWithoutPurchase(metadata, seasons, seasonEpisodeModel)
                                }
                            }
                        })
            }

    /**
     * If the option converts to a SubscriptionOption, the subscription payment screen opens with
     * the episode model and referrer; otherwise the unavailable dialog is shown with the raw
     * option.
     */
    open fun purchaseSvod(purchaseOption: FilmPurchaseOption, model: SeasonEpisodeModel?) {
        purchaseState = PurchaseState.Svod(purchaseOption)

        SubscriptionOption.fromPurchaseOption(purchaseOption)?.let {
            navigator?.navigate("INIT_SUBSCRIPTION_PAYMENT",
                    args = *arrayOf<Any?>(it, FilmId(contentId), model, filmReferrer, FromBlock.SERIES, PurchasePage.SEASONS))
        } ?: navigator?.navigate("SUBSCRIPTION_UNAVAILABLE_DIALOG", true, args = *arrayOf<Any?>(purchaseOption))
    }

    /**
     * Records the state first, then starts the payment flow for this content, passing the episode
     * model, which is null from the offer item.
     */
    open fun purchaseEst(purchaseOption: FilmPurchaseOption, model: SeasonEpisodeModel?) {
        purchaseState = PurchaseState.Est(purchaseOption)

        paymentFlowNavigator.startPaymentFlow(
                inAppSettings,
                purchaseOption,
                null,
                contentId,
                model,
                null,
                filmReferrer,
                FromBlock.SERIES,
                PurchasePage.SEASONS)
    }

    /**
     * Default no-op hook for subclasses.
     */
    open fun onEpisodeIdRestored(episodeId: String) {}

    /**
     * Identifies which kind of purchase was started and with which option.
     */
    sealed class PurchaseState {
        data class Est(val purchase: FilmPurchaseOption) : PurchaseState()
        data class Svod(val purchase: FilmPurchaseOption) : PurchaseState()
    }
}
