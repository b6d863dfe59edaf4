/*
 * Drives a TV content card screen: it extends BaseHdContentCardViewModel, supplies the hooks the
 * base calls while loading content, and adds favorite, vote, watched and not-interested buttons to
 * the action list the base builds. Loading starts in loadContent, which zips the active subprofile
 * with the subscription and runs the base's mapper chain; the base then calls back into the
 * overridden on*, show* and buildActions methods, and postprocessLoad finishes a load. The
 * metadata, trailer and purchaseOption fields are written from worker threads and read on the main
 * thread, so they are @Volatile. Every analytics method stays silent until postprocessLoad has
 * stored metadata. After a status request succeeds, the matching button in actionsWithHintLiveData
 * is replaced in place rather than the whole list being rebuilt.
 */
package ru.syreno.domain.viewmodel

import app.dispatch.ListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.WorkerThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.callbacks2.ContentInfoMapper
import app.callbacks2.HdContentActionComparator
import app.callbacks2.NoOpCallback
import app.util2.ApiUtilsKt.checkAgeRestriction
import app.util2.checkSubscription
import app.util2.handleSingleApiErrors
import app.util2.showContentUnavailableDialog
import app.util2.showSubscriptionDialog
import app.android.res.AnnounceText
import common.CombinedLiveData
import app.android.res.EventSubject
import app.android.res.Navigator
import app.android.res.PageSource
import app.android.res.SubprofileCheck
import app.android.res.UriTransform
import app.content.ContentData
import app.content.HdContentDetails
import app.content.HdPersonFilmography
import app.content.StartedFromHdCard
import app.featureflags.ChannelToggle
import app.featureflags.SleepTimerToggle
import app.text.UrlMapper.normalizeUrl as asImageUrl
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.schedulers.Schedulers
import app.content.model.ContentMetadata
import notification2.NotificationManager2
import okhttp3.ResponseBody
import purchase.flow.PaymentFlowHandler
import film.playback.ItemMapper
import ui.selection2.ValueHolder
import purchase.ContentBonusLoader
import purchase.ContentByIdLoader
import purchase.ContentDeleteAction
import purchase.ContentLoader
import purchase.ContentMetadataLoader
import purchase.RequestDependencies as ContentNotInterestedWatchStatusInteractor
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
import purchase.ResultMapper2
import purchase.TemplateFetchRequest
import app.model2.Recommendation
import content.filmography.PersonFilm
import app.reporting.EventTracker
import app.error.ValueHolder as ValueWrapper
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor
import ru.syreno.data.interactor.GetContentStreamsMetadataInteractor
import ru.syreno.data.interactor.GetContentTrailersInteractor
import ru.syreno.data.interactor.GetRecommendationsInteractor
import ru.syreno.data.interactor.GetSeasonsInteractor
import ru.syreno.data.model.Person
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.ContentType
import ru.syreno.data.model.content.ContentUserRating
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.Season
import ru.syreno.data.model.content.Trailer
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.data.utils.applySchedulers
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.fromSupplier
import ru.syreno.data.utils.mapToResult
import ru.syreno.data.utils.toObservable
import ru.syreno.data.utils.unwrapSingleResponse
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.evgen.EvgenMovieCardAnalytics
import ru.syreno.domain.exception.AgeRestrictionExceeded
import ru.syreno.domain.model.ContentCardAction
import ru.syreno.domain.model.FilmDescription
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmPathType
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FilmReferrerType
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.HdContentAction
import ru.syreno.domain.model.PersonId
import ru.syreno.domain.model.SeasonEpisodeModel
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.model.playerdata.TrailerPlayerData
import ru.syreno.domain.notification.Notification
import ru.syreno.domain.stat.FilmPlayerStat
import ru.syreno.domain.stat.MonetizationPriceStat
import ru.syreno.domain.utils.updateEpisodeWatchedPosition
import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.utils.ResourceProvider
import storecheck.StoreAvailabilityChecker
import sorting.ActionOrderComparator
import app.payment.PurchaseState
import tracking.evgenErrorMessage
import tracking.evgenErrorTitle
import tracking.evgenErrorType
import tracking.getSafeTitle
import tracking.toMovieType
import user.UserSubscription

/**
 * Most constructor arguments pass straight to the base class; only the image size specifiers, the
 * blurred image loader, the preferences, the favorite and watched-status interactors, the
 * notification manager, the event subject and the analytics helpers are also kept here. The
 * scheduler arguments default to the Android main thread and the RxJava io pool, and navigator
 * defaults to null, so every navigation call below is skipped when no navigator is supplied.
 */
class HdContentCardViewModel(
    val impressionVisiblePercent: Int,
    val impressionReportingThreshold: Long,
    contentId: String,
    filmReferrer: FilmReferrer?,
    contentCardAction: ContentCardAction?,
    tvodHoursThreshold: Int,
    directorsFilmographyRowsCount: Int,
    private val directorsFilmographyColumnsCount: Int,
    contentCardStat: MonetizationPriceStat,
    private val fullscreenImageSizeSpecifier: UriTransform,
    private val thumbnailImageSizeSpecifier: UriTransform,
    imageLoader: (String) -> Observable<Drawable>,
    private val imageLoaderWithBlur: (String, Int) -> Observable<Pair<Drawable, Drawable>>,
    movieCardOfferAnalytics: MovieCardOfferAnalytics?,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader?,
    getContentMetadataInteractor: ContentBonusLoader,
    getContentMetadataExtInteractor: ContentStatusLoader,
    getContentMetadataLicenseAffectedInteractor: ContentMetadataLoader,
    getContentUserRatingInteractor: ContentUserRatingRequest,
    getContentStreamsMetadataInteractor: GetContentStreamsMetadataInteractor,
    getSeasonsInteractor: GetSeasonsInteractor,
    getContentNextEpisodeInteractor: GetContentNextEpisodeInteractor,
    getContentTimingsInteractor: ContentPurchaseOptionsRequest,
    getContentTrailersInteractor: GetContentTrailersInteractor,
    getPurchasedFilmInteractor: FilmBonusLoader,
    getPurchaseOptionsInteractor: FilmOfferLoader,
    val isFavoriteInteractor: FilmRatingLoader?,
    private val setFavoriteInteractor: FilmResponseRequest,
    getFilmographyInteractor: ItemByIndexRequest,
    getRecommendationsInteractor: GetRecommendationsInteractor,
    getContentViewOptionsInteractor: PurchaseOptionsRequest,
    purchaseProgressFlag: SleepTimerToggle,
    getLastActivePurchaseInteractor: ContentByIdLoader,
    checkFilmPurchaseOrderInteractor: PurchaseMetadataRequest,
    checkBundlePurchaseOrderInteractor: TemplateFetchRequest,
    loadDiscountIconsInteractor: (Collection<FilmPurchaseOption>) -> Observable<Map<String, Drawable>>,
    paymentFlowNavigator: PaymentFlowHandler,
    private val ageRestrictionChecker: PageSource,
    private val userSubprofileSubscriptionChecker: SubprofileCheck,
    private val purchasePostprocessor: ItemMapper<ContentData>?,
    durationFormatter: (Context, Int) -> String,
    priceFormatter: (PriceDetails) -> String,
    private val deviceTokenPreference: ValueHolder<String>,
    private val watchedContentIdPreference: ValueHolder<String>,
    private val watchedContentPositionPreference: ValueHolder<Int>,
    errorMetadata: EventTracker,
    inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
    val movieCardAnalytics: EvgenMovieCardAnalytics,
    private val resourceProvider: ResourceProvider,
    contentNotInterestedWatchStatusInteractor: ContentNotInterestedWatchStatusInteractor,
    isContentWatchedInteractor: ContentLoader,
    private val markContentWatchedInteractor: ContentPurchaseLoader,
    private val markContentUnwatchedInteractor: ContentDeleteAction,
    statusSystemFlag: ChannelToggle,
    private val notificationManager: NotificationManager2,
    private val eventDispatcher: EventSubject,
) : BaseHdContentCardViewModel<Any?>(
    contentId, filmReferrer, contentCardAction, tvodHoursThreshold, directorsFilmographyRowsCount, contentCardStat,
    imageLoader, movieCardOfferAnalytics, getActiveUserSubprofileInteractor, getUserSubscriptionInteractor,
    getContentMetadataInteractor, getContentMetadataExtInteractor, getContentMetadataLicenseAffectedInteractor,
    getContentUserRatingInteractor, getContentStreamsMetadataInteractor, getSeasonsInteractor,
    getContentNextEpisodeInteractor, getContentTimingsInteractor, getContentTrailersInteractor,
    getPurchaseOptionsInteractor, getPurchasedFilmInteractor, getFilmographyInteractor, getRecommendationsInteractor,
    getContentViewOptionsInteractor, purchaseProgressFlag, getLastActivePurchaseInteractor,
    checkFilmPurchaseOrderInteractor, checkBundlePurchaseOrderInteractor, loadDiscountIconsInteractor,
    paymentFlowNavigator, contentNotInterestedWatchStatusInteractor, isContentWatchedInteractor, statusSystemFlag,
    durationFormatter, priceFormatter, inAppSettings, mainThreadScheduler, workThreadScheduler, navigator,
) {
    // loadCover posts the full-size cover drawable here from the image loader's stream.
    val coverLiveData = MutableLiveData<Drawable>()
    // Shows the notification manager's stream directly; onCleared releases the manager.
    val notifications: LiveData<Notification> = notificationManager.notifications
    // showDirectorsFilmography fills this from a worker thread with postValue, already cut to one
    // row per director.
    private val directorsFilmographyLiveData = MutableLiveData<List<HdPersonFilmography>>()
    // showRecommendations fills this from a worker thread with postValue.
    private val recommendationsLiveData = MutableLiveData<List<Recommendation>>()

    // Starts as the RxJava empty disposable, so the dispose call at the top of the first
    // loadContent does nothing; afterwards it holds the last cover load, so a reload cancels that
    // load.
    private var coverDisposable: Disposable = EmptyDisposable.INSTANCE

    // Sorts the built action list whenever buildActions gets no announce text.
    private val defaultActionOrderComparator = ActionOrderComparator(1)
    // Created on first use, which happens only when buildActions gets announce text.
    private val announceActionOrderComparator by lazy { HdContentActionComparator() }

    // Gives observers the directors' filmography and the recommendations together as one pair, so
    // a single observer can lay out both rows.
    val combinedContentLiveData: LiveData<Pair<List<HdPersonFilmography>, List<Recommendation>>> =
        CombinedLiveData(directorsFilmographyLiveData, recommendationsLiveData)

    // Stays null until postprocessLoad stores it; every tracking method checks it first and sends
    // nothing while it is null.
    @Volatile
    private var metadata: ContentMetadata? = null

    // buildActions sets this on each build; postprocessLoad reads it to decide whether to report
    // the trailer preview impression.
    @Volatile
    private var trailer: Trailer? = null

    // Stored by buildActions and read when the card reports the offer of a focused purchase action.
    @Volatile
    var purchaseOption: FilmPurchaseOption? = null

    // Tags the error tracker with this card's content id once, at construction, before any load
    // can fail.
    init {
        errorMetadata.setContentId(contentId)
    }

    // Puts a locally saved watch position onto the loaded data. If the saved content id equals
    // this card's id, the position goes onto the purchase; otherwise the saved id is taken to be
    // an episode and is looked up in the seasons. For example, a saved id equal to contentId with
    // position 1200 sets purchase.watchProgressPosition to 1200, and a saved position of -1
    // changes nothing.
    @WorkerThread
    override fun onSeasonsLoaded(seasonsList: List<Season>?, purchase: Purchase?) {
        val watchedIdsPref = watchedContentIdPreference.item
        if (watchedIdsPref != null) {
            // A negative saved position becomes null, so it is never applied.
            val watchedPosition = watchedContentPositionPreference.item.takeIf { it >= 0 }
            if (watchedPosition != null) {
                val isSameVideo = watchedIdsPref == contentId
                if (isSameVideo) {
                    purchase?.watchProgressPosition = watchedPosition
                } else if (seasonsList != null) {
                    updateEpisodeWatchedPosition(seasonsList, watchedIdsPref, watchedPosition)
                }
            }
        }
    }

    // Cuts each director's films to one row of directorsFilmographyColumnsCount items. With 5
    // columns, 8 films give the first 5 and hasMore true; exactly 5 films give all 5 and hasMore
    // false.
    @WorkerThread
    override fun showDirectorsFilmography(directorsFilmography: List<Pair<Person, List<PersonFilm>>>) {
        directorsFilmographyLiveData.postValue(
            directorsFilmography.map { (person, films) ->
                // Only the first row of the director's films is shown
                val hasMore = films.size > directorsFilmographyColumnsCount
                HdPersonFilmography(
                    person,
                    if (hasMore) films.subList(0, directorsFilmographyColumnsCount) else films,
                    hasMore
                )
            }
        )
    }

    // Posts from the worker thread; the pair observed through combinedContentLiveData is updated
    // as a result.
    @WorkerThread
    override fun showRecommendations(recommendations: List<Recommendation>) {
        recommendationsLiveData.postValue(recommendations)
    }

    // Opens the person screen for the clicked cast entry and reports the click with the film id
    // and the same number as person_id.
    fun onActorClick(position: Int) {
        navigator?.navigate("PERSON", args = *arrayOf<Any?>(PersonId(position)))
        contentCardStat.reporter.reportEventWithPairs(
            "A:ActorOnFilmClick",
            "film_id" to contentId,
            "person_id" to position.toString()
        )
    }

    // Opens the full description screen with the given title and text, then reports the click for
    // this film.
    fun onFilmDescriptionClick(title: String, description: String) {
        navigator?.navigate("FILM_DESCRIPTION", args = *arrayOf<Any?>(FilmDescription(title, description)))
        contentCardStat.reporter.reportEventWithPairs("A:FilmFullDescriptionClick", "film_id" to contentId)
    }

    // Unlike onActorClick, this passes the current film id along with the person id and reports no
    // event.
    fun onPersonClick(personId: Int) {
        navigator?.navigate("PERSON", args = *arrayOf<Any?>(PersonId(personId), FilmId(contentId)))
    }

    // Three side effects in order: the preview click analytics (which needs metadata), navigation
    // to the director's film, and the click report. The report's index is 1-based, so itemIndex 0
    // is sent as 1.
    fun onDirectorFilmClick(directorContentId: String, personId: Int, selectionName: String, itemIndex: Int) {
        trackMoviePreviewClick(
            itemIndex,
            selectionName,
            EvgenMovieCardAnalytics.MovieCardSelectionType.SameDirectorMovie
        )
        navigator?.navigate(
            "FILM_DETAILS",
            args = *arrayOf<Any?>(
                FilmId(directorContentId),
                FilmReferrer(
                    type = FilmReferrerType.OTHER,
                    pathType = FilmPathType.DIRECTOR,
                    pathItemId = personId.toString(),
                )
            )
        )
        contentCardStat.reporter.reportEventWithPairs(
            "A:DirectorFilmOnFilmClick",
            "film_id" to contentId,
            "director_id" to personId.toString(),
            "director_film_id" to directorContentId,
            "director_film_index" to itemIndex + 1
        )
    }

    // Same sequence as onDirectorFilmClick, but for a recommended film; location 2 is reported as
    // similar_film_index 3.
    fun onSimilarFilmClick(recommendedContentId: String, selectionName: String, location: Int) {
        trackMoviePreviewClick(
            location,
            selectionName,
            EvgenMovieCardAnalytics.MovieCardSelectionType.RecommendedMovie
        )
        navigator?.navigate(
            "FILM_DETAILS",
            args = *arrayOf<Any?>(
                FilmId(recommendedContentId),
                FilmReferrer(
                    type = FilmReferrerType.OTHER,
                    pathType = FilmPathType.CONTENT,
                    pathItemId = contentId
                )
            )
        )
        contentCardStat.reporter.reportEventWithPairs(
            "A:SimilarFilmClick",
            "film_id" to contentId,
            "similar_film_id" to recommendedContentId,
            "similar_film_index" to location + 1
        )
    }

    // Opens the vote screen. A null rating passes null instead of a ContentUserRating, and the
    // purchase and content type are passed on unchanged.
    fun onFilmVote(
        rating: Int?,
        purchase: Purchase?,
        contentType: ContentType
    ) {
        navigator?.navigate(
            "FILM_VOTE",
            args = *arrayOf<Any?>(
                FilmId(contentId),
                rating?.let { ContentUserRating(it) },
                purchase,
                contentType
            )
        )
    }

    // Called after each load and on every resume, so one card can report several "show"
    // impressions; it does nothing before postprocessLoad has stored metadata.
    fun trackMovieCardShown() {
        metadata?.let {
            trackMovieCardImpression(it, "show", "MovieCard.MovieCardImpression.Showed")
        }
    }

    // Builds a page impression event for the card. actionType and eventName vary per caller: show,
    // bookmarked or unbookmarked. Insertion order of params is kept through LinkedHashMap.
    // getSafeTitle supplies the title.
    private fun trackMovieCardImpression(metadata: ContentMetadata, actionType: String, eventName: String) {
        val evgenAnalytics = movieCardAnalytics.analytics
        val title = metadata.getSafeTitle()
        val params = LinkedHashMap<String, Any>()
        params["eventType"] = "impression"
        params["eventSubtype"] = "pageImpression"
        params["actionType"] = actionType
        params["page"] = "MovieCard"
        params["entityType"] = "MovieCard"
        params["uuid"] = contentId
        params["title"] = title
        params["uuidType"] = "ott"
        val interfaces = HashMap<String, Any>()
        val pageImpression = HashMap<String, Any>()
        pageImpression["version"] = 3
        interfaces["Impression.PageImpression"] = pageImpression
        params["_meta"] = evgenAnalytics.makeMeta(2, interfaces)
        evgenAnalytics.trackEvent(eventName, params)
    }

    // Reports a click on a preview in one of the card's rows (trailer, same-director film or
    // recommendation). The row type is turned into an entity type by movieCardAnalytics, and the
    // click always reports navigation to the movie card screen. Nothing is sent before metadata is
    // loaded.
    fun trackMoviePreviewClick(
        selectionPosition: Int,
        selectionName: String,
        selectionType: EvgenMovieCardAnalytics.MovieCardSelectionType
    ) {
        metadata?.let {
            val evgenAnalytics = movieCardAnalytics.analytics
            val title = it.getSafeTitle()
            val entityType = movieCardAnalytics.mapSelectionToEntity(selectionType)
            val movieType = it.contentType.toMovieType()
            val navigatedTo = EvgenAnalytics.MovieCardMoviePreviewImpressionNavigatedV2To.MovieCardScreen
            val params = LinkedHashMap<String, Any>()
            params["eventType"] = "impression"
            params["eventSubtype"] = "listItem"
            params["actionType"] = "click"
            params["page"] = "MovieCard"
            params["entityType"] = entityType.eventValue
            params["uuid"] = contentId
            params["title"] = title
            params["uuidType"] = "ott"
            params["selectionName"] = selectionName
            // Positions are 0-based in the caller and 1-based in the event, sent as a string: 0
            // becomes "1".
            params["cardPosition"] = (selectionPosition + 1).toString()
            params["movieTitle"] = title
            params["movieType"] = movieType.eventValue
            params["requestId"] = ""
            params["to"] = navigatedTo.eventValue
            params["from"] = "movie_card_screen"
            val interfaces = HashMap<String, Any>()
            val listItem = HashMap<String, Any>()
            listItem["version"] = 1
            interfaces["Impression.MlListItem"] = listItem
            params["_meta"] = evgenAnalytics.makeMeta(2, interfaces)
            evgenAnalytics.trackEvent("MovieCard.MoviePreviewImpression.Navigated", params)
        }
    }

    // Reports a status mark (seen, not interested, bookmarked, or their reversals). It needs both
    // the status-system flag to be on and metadata to be loaded; otherwise the click still goes
    // ahead, just unreported.
    fun trackMarkStatus(markType: EvgenAnalytics.ContentMarkType) {
        if (statusSystemFlag()) {
            metadata?.let {
                val evgenAnalytics = movieCardAnalytics.analytics
                val params = LinkedHashMap<String, Any>()
                params["eventType"] = "impression"
                params["eventSubtype"] = "pageImpression"
                params["page"] = "MovieCard"
                params["entityType"] = "MovieCard"
                params["uuid"] = contentId
                params["title"] = it.getSafeTitle()
                params["uuidType"] = "ott"
                params["markType"] = markType.eventValue
                val interfaces = HashMap<String, Any>()
                val pageImpression = HashMap<String, Any>()
                pageImpression["version"] = 3
                interfaces["Impression.PageImpression"] = pageImpression
                params["_meta"] = evgenAnalytics.makeMeta(1, interfaces)
                evgenAnalytics.trackEvent("StatusSystemScreen.Marked", params)
            }
        }
    }

    // Reports that the status system was shown on this card, with the same two conditions as
    // trackMarkStatus but with only the id fields and meta.
    private fun trackStatusShown() {
        if (statusSystemFlag() && metadata != null) {
            val evgenAnalytics = movieCardAnalytics.analytics
            val params = LinkedHashMap<String, Any>()
            params["uuid"] = contentId
            params["uuidType"] = "ott"
            params["_meta"] = evgenAnalytics.makeMeta(1, HashMap<String, Any>())
            evgenAnalytics.trackEvent("StatusSystemScreen.Showed", params)
        }
    }

    // Hands the loaded content and subprofile to the age restriction helper; the annotation
    // declares that this hook may throw AgeRestrictionExceeded from the worker thread.
    @WorkerThread
    @Throws(AgeRestrictionExceeded::class)
    override fun onContentLoaded(content: ContentMetadata, subprofile: UserSubprofile?) {
        checkAgeRestriction(ageRestrictionChecker, content, subprofile)
    }

    // Checks the subprofile against the subscription through the injected checker; any result or
    // error is left to the helper.
    @WorkerThread
    override fun onSubprofileLoaded(subprofile: UserSubprofile?, subscription: UserSubscription?) {
        checkSubscription(userSubprofileSubscriptionChecker, subprofile, subscription)
    }

    // Starts from the base class's actions and adds this card's buttons. The favorite button is
    // added when there is no subprofile or no saved device token. With no subprofile, the
    // status-system flag chooses between three status buttons (vote, watched, not interested) and
    // a plain vote button. The list is then sorted, and the watch time hint from the base is
    // returned unchanged. For example, no subprofile with the flag off gives the base actions plus
    // favorite and Vote.
    override fun buildActions(
        context: Context,
        subprofile: UserSubprofile?,
        metadata: ContentMetadata,
        contentUserRating: Int?,
        isMarkedNotInteresting: Boolean,
        isWatched: Boolean,
        seasons: List<Season>?,
        nextEpisode: SeasonEpisodeModel?,
        trailer: Trailer?,
        watchProgress: PurchaseState?,
        purchase: Purchase?,
        purchaseOption: FilmPurchaseOption?,
        subscription: FilmPurchaseOption?,
        filmOffer: FilmPurchaseOption?,
        discountIcons: Map<String, Drawable>,
        isFavorite: Boolean?,
        time: AnnounceText?
    ): Pair<List<HdContentAction>, String?> {
        val (actions, watchTime) = super.buildActions(
            context,
            subprofile,
            metadata,
            contentUserRating,
            isMarkedNotInteresting,
            isWatched,
            seasons,
            nextEpisode,
            trailer,
            watchProgress,
            purchase,
            purchaseOption,
            subscription,
            filmOffer,
            discountIcons,
            isFavorite,
            time,
        )

        val result = actions.toMutableList()

        // Stored for later reads: trailer by postprocessLoad, purchaseOption by whoever reports a
        // focused offer.
        this.trailer = trailer
        this.purchaseOption = purchaseOption

        // isFavorite null counts as not favorite, so the button shows the bookmark icon and a
        // click adds the film.
        if (subprofile == null || deviceTokenPreference.item == null) {
            result.addSetFavoriteAction(isFavorite == true, time)
        }

        // The status buttons are gathered in a separate list so that each add-or-update call only
        // looks for duplicates among themselves, and are then appended after the base actions.
        if (subprofile == null) {
            if (statusSystemFlag()) {
                val contentType = metadata.contentType
                val actionList = ArrayList<HdContentAction>()
                actionList.addOrUpdateVoteAction(contentUserRating, purchase, contentType)
                actionList.addOrUpdateWatchAction(isWatched)
                actionList.addOrUpdateNotInterestedWatchAction(isMarkedNotInteresting)
                result.addAll(actionList)
            } else {
                val contentType = metadata.contentType
                result.add(getVoteAction(contentUserRating, purchase, contentType))
            }
        }

        // Sorting runs last so the added buttons take their place in the order instead of staying
        // at the end.
        result.sortWith(if (time != null) announceActionOrderComparator else defaultActionOrderComparator)

        return result to watchTime
    }

    // Builds the vote status button and puts it where an existing one sits, or appends it, so a
    // list never holds two. A rating above 0 switches the label to "my vote"; null or 0 keeps the
    // plain vote label. The click opens the vote screen with the same rating, purchase and type.
    private fun MutableList<HdContentAction>.addOrUpdateVoteAction(
        userRating: Int?,
        purchase: Purchase?,
        contentType: ContentType
    ) {
        val voteAction = HdContentAction.Status2.VoteStatus(
            if (userRating != null && userRating > 0) R.string.movie_actions_content_action_my_vote
            else R.string.hd_content_action_vote,
            R.drawable.ui_kit_ic_star,
            userRating,
        ) { onFilmVote(userRating, purchase, contentType) }
        val index = indexOfFirst { it is HdContentAction.Status2.VoteStatus }
        if (index >= 0) {
            set(index, voteAction)
        } else {
            add(voteAction)
        }
    }

    // Plain vote button used when the status-system flag is off: rating 3 gives the "vote again"
    // label, while null or 0 gives the plain vote label.
    private fun getVoteAction(userRating: Int?, purchase: Purchase?, contentType: ContentType): HdContentAction =
        HdContentAction.Vote(
            if (userRating != null && userRating > 0) R.string.hd_content_action_vote_again
            else R.string.hd_content_action_vote
        ) { onFilmVote(userRating, purchase, contentType) }

    // Builds the not-interested button, showing a check icon when the film is marked and a cancel
    // icon otherwise, and replaces any existing one. A click requests the opposite of the current
    // state.
    private fun MutableList<HdContentAction>.addOrUpdateNotInterestedWatchAction(notInterest: Boolean) {
        val notInterestedWatchAction = HdContentAction.Status2.NotInterestStatus(
            R.string.movie_actions_content_action_not_interest,
            if (notInterest) R.drawable.ui_kit_ic_check else R.drawable.ui_kit_ic_cancel,
        ) { onNotInterestedWatchClicked(!notInterest) }
        val index = indexOfFirst { it is HdContentAction.Status2.NotInterestStatus }
        if (index >= 0) {
            set(index, notInterestedWatchAction)
        } else {
            add(notInterestedWatchAction)
        }
    }

    // Sends the mark or unmark request for not interested. On success it shows a three-second
    // notice and rebuilds only this button with the new state, so the next click toggles back; on
    // failure it reports the error when the flag is on. The mark is tracked before the request, so
    // it is reported even if the request fails.
    private fun onNotInterestedWatchClicked(newValue: Boolean) {
        trackMarkStatus(
            if (newValue) EvgenAnalytics.ContentMarkType.MarkedAsNotInteresting
            else EvgenAnalytics.ContentMarkType.UnmarkedAsNotInteresting
        )
        // The request is made straight through the interactor's API service, error processor and
        // error reporters, with its API version.
        val interactor = contentNotInterestedWatchStatusInteractor
        val request = if (newValue) {
            interactor.apiProvider.apiService.markNotInterested(interactor.apiVersionProvider.apiVersion, contentId)
        } else {
            interactor.apiProvider.apiService.deleteNotInterestedStatus(interactor.apiVersionProvider.apiVersion, contentId)
        }
        load(
            request.handleSingleApiErrors(interactor.apiProcessor)
                .unwrapSingleResponse(interactor.errorAdapter, interactor.networkErrorReporter)
                .toObservable(),
            {
                // When marking as not interested the notice uses the cancel icon, and when
                // unmarking it uses the check icon.
                notificationManager.showNotification(
                    if (newValue) R.drawable.ui_kit_ic_cancel else R.drawable.ui_kit_ic_check,
                    if (newValue) R.string.movie_actions_content_action_not_interest_message
                    else R.string.movie_actions_content_action_interest_message,
                    3000L,
                    "notification_interest",
                )
                // If the action list has not been posted yet, there is nothing to update and the
                // button stays as it was.
                actionsWithHintLiveData.value?.let { (actions, watchTime) ->
                    val result = actions.toMutableList()
                    result.addOrUpdateNotInterestedWatchAction(newValue)
                    // postValue is used because the callback's thread is chosen by load; value is
                    // read directly above.
                    actionsWithHintLiveData.postValue(result to watchTime)
                }
            },
            ::trackStatusSystemError
        )
    }

    // Builds the watched button, showing a check icon when watched and an eye icon otherwise, and
    // replaces any existing one; a click asks for the opposite state.
    private fun MutableList<HdContentAction>.addOrUpdateWatchAction(watched: Boolean) {
        val watchAction = HdContentAction.Status2.WatchStatus(
            R.string.movie_actions_content_action_watched,
            if (watched) R.drawable.ui_kit_ic_check else R.drawable.ui_kit_ic_eye,
        ) { onWatchedStatusClicked(!watched) }
        val index = indexOfFirst { it is HdContentAction.Status2.WatchStatus }
        if (index >= 0) {
            set(index, watchAction)
        } else {
            add(watchAction)
        }
    }

    // Marks or unmarks the film as watched through the injected interactors and, on success, swaps
    // in a watched button with the new state. No notification is shown here, unlike the
    // not-interested and favorite toggles.
    private fun onWatchedStatusClicked(newValue: Boolean) {
        trackMarkStatus(
            if (newValue) EvgenAnalytics.ContentMarkType.MarkedAsSeen
            else EvgenAnalytics.ContentMarkType.UnmarkedAsSeen
        )
        load(
            if (newValue) {
                markContentWatchedInteractor.invoke(contentId)
            } else {
                markContentUnwatchedInteractor.invoke(contentId)
            },
            {
                actionsWithHintLiveData.value?.let { (actions, watchTime) ->
                    val result = actions.toMutableList()
                    result.addOrUpdateWatchAction(newValue)
                    actionsWithHintLiveData.postValue(result to watchTime)
                }
            },
            ::trackStatusSystemError
        )
    }

    // Builds the favorite button, with a bookmark icon when not favorite and a check icon when
    // favorite, keeping the announce text so that a rebuilt button carries it too. Any existing
    // favorite button is replaced in place.
    private fun MutableList<HdContentAction>.addSetFavoriteAction(
        isFavorite: Boolean,
        announceInfo: AnnounceText?
    ) {
        val setFavoriteAction = HdContentAction.SetFavorite(
            R.string.hd_content_action_favorite,
            if (!isFavorite) R.drawable.ui_kit_ic_bookmark else R.drawable.ui_kit_ic_check,
            announceInfo
        ) { onSetFavoriteClicked(!isFavorite, announceInfo) }
        val index = indexOfFirst { it is HdContentAction.SetFavorite }
        if (index >= 0) {
            set(index, setFavoriteAction)
        } else {
            add(setFavoriteAction)
        }
    }

    // Adds or removes the film from favorites. Analytics go first, then the request; on success a
    // three-second notice appears, the button is swapped for one with the new state, and an event
    // is pushed to the shared event subject.
    private fun onSetFavoriteClicked(favorite: Boolean, announceInfo: AnnounceText?) {
        // The volatile field is copied to a local so the null check and the use below see the same
        // value.
        val metadata = metadata
        if (metadata != null) {
            if (favorite) {
                trackMovieCardImpression(metadata, "bookmarked", "MovieCard.MovieCardImpression.Bookmarked")
            } else {
                trackMovieCardImpression(metadata, "unbookmarked", "MovieCard.MovieCardImpression.Unbookmarked")
            }
        }
        trackMarkStatus(
            if (favorite) EvgenAnalytics.ContentMarkType.Bookmarked
            else EvgenAnalytics.ContentMarkType.Unbookmarked
        )
        loadWithDefaultHandlers(
            setFavoriteInteractor.fetchFilmResponse(contentId, favorite),
            { _: ResponseBody ->
                notificationManager.showNotification(
                    R.drawable.ui_kit_ic_bookmark,
                    if (favorite) R.string.movie_actions_content_action_favorite_message
                    else R.string.movie_actions_content_action_not_favorite_message,
                    3000L,
                    "notification_favorite",
                )
                actionsWithHintLiveData.value?.let { (actions, watchTime) ->
                    val result = actions.toMutableList()
                    result.addSetFavoriteAction(favorite, announceInfo)
                    actionsWithHintLiveData.postValue(result to watchTime)
                }
                // Pushes a shared no-op instance as a signal that favorites changed; what
                // listeners do with it lies outside this class.
                eventDispatcher.subject.onNext(NoOpCallback.instance)
            },
            ::trackStatusSystemError
        )
    }

    // Starts or restarts loading the card. Any cover load still running is cancelled first. Both
    // input streams fall back when their interactor is missing: an empty result for the subprofile
    // and an empty subscription for the subscription, so the zip still emits once. The base's
    // mapper chain then turns them into ContentInfo, and the result goes into actionsLiveData with
    // the given success and error handlers.
    fun loadContent(context: Context, refreshErrorTracker: Boolean) {
        coverDisposable.dispose()

        val activeUserSubprofile = activeUserSubprofileInteractor?.invoke() ?: emptyResult()
        val userSubscription = userSubscriptionInteractor?.invoke() ?: UserSubscription.empty.toObservable()

        loadAndPostWithHandlers(
            Observable.zip(activeUserSubprofile, userSubscription, ListenerAdapter(this))
                .flatMap(ContentInfoMapper(this, refreshErrorTracker) as Function<Any, Observable<Any>>)
                .flatMap(ResultMapper2(this) as Function<Any, Observable<BaseHdContentCardViewModel.ContentInfo>>),
            actionsLiveData,
            LoadContentLambda(this, context, refreshErrorTracker),
            LoadContentErrorHandler(this)
        )
    }

    // Tries the subscription dialog first and the content-unavailable dialog second, returning
    // true as soon as one is shown. With no navigator both checks are null and the method returns
    // false, leaving the error to the caller.
    @WorkerThread
    override fun handleLoadError(e: Throwable): Boolean {
        return if (navigator?.showSubscriptionDialog(e) == true) {
            true
        } else if (navigator?.showContentUnavailableDialog(contentId, e) == true) {
            true
        } else {
            false
        }
    }

    // Applies the full-screen size specifier and URL normalizer before loading; keeping the
    // disposable lets the next loadContent cancel this load.
    fun loadCover(coverUrl: String) {
        coverDisposable = loadWithDefaultHandlers(
            imageLoader(asImageUrl(fullscreenImageSizeSpecifier(coverUrl))),
            coverLiveData::postValue
        )
    }

    // Pairs the details with the cover, which may be null; the base class's content type here is
    // Any?.
    override fun createContent(
        details: HdContentDetails,
        cover: Drawable?
    ): Any? {
        return details to cover
    }

    // Starts playback. When a next episode is known, the player gets that episode's content id;
    // otherwise it plays this content as a movie. The navigation event before it is sent only when
    // the stored metadata field is set, and its title and type come from that field rather than
    // from the metadata argument.
    override fun showContent(
        metadata: ContentMetadata,
        seasons: List<Season>?,
        nextEpisode: SeasonEpisodeModel?,
        purchase: Purchase?
    ) {
        this.metadata?.let {
            val evgenAnalytics = movieCardAnalytics.analytics
            val movieType = it.contentType.toMovieType()
            val params = LinkedHashMap<String, Any>()
            params["eventType"] = "impression"
            params["eventSubtype"] = "pageImpression"
            params["actionType"] = "click"
            params["page"] = "MovieCard"
            params["entityType"] = "MovieCard"
            params["uuid"] = contentId
            params["title"] = it.getSafeTitle()
            params["uuidType"] = "ott"
            params["movieType"] = movieType.eventValue
            params["availableOnline"] = true.toString()
            params["to"] = "player_screen"
            params["from"] = "movie_card_screen"
            val interfaces = HashMap<String, Any>()
            val pageImpression = HashMap<String, Any>()
            pageImpression["version"] = 3
            interfaces["Impression.PageImpression"] = pageImpression
            params["_meta"] = evgenAnalytics.makeMeta(2, interfaces)
            evgenAnalytics.trackEvent("MovieCard.MovieCardImpression.Navigated", params)
        }
        navigator?.navigate(
            "PLAY_CONTENT",
            args = *arrayOf<Any?>(
                StartedFromHdCard(contentId),
                nextEpisode?.let {
                    FilmPlayerData.Episode(
                        FromBlock.FILM,
                        contentId,
                        metadata.kpId,
                        nextEpisode.episode.contentId,
                        null,
                        false
                    )
                } ?: FilmPlayerData.Movie(
                    FromBlock.FILM,
                    contentId,
                    metadata.kpId,
                    null,
                    false
                ),
                FilmPlayerStat.FilmPlayerReferrer.DETAILS,
                PreviousDestination.HD_CONTENT_CARD_VIEW_MODEL_NAVIGATE_TO_FILM
            )
        )
    }

    // Reports the trailer as the first item (position 0, sent as "1") of a trailer row, then opens
    // the player with the trailer's stream URL and the film's id, age limit, title and logo URL.
    override fun showTrailer(metadata: ContentMetadata, trailer: Trailer) {
        trackMoviePreviewClick(
            0,
            resourceProvider.getString(R.string.trailer),
            EvgenMovieCardAnalytics.MovieCardSelectionType.Trailer
        )

        navigator?.navigate(
            "PLAY_CONTENT",
            args = *arrayOf<Any?>(
                TrailerPlayerData.General(
                    trailer.streamUrl,
                    contentId,
                    metadata.kpId,
                    metadata.restrictionAge,
                    metadata.title,
                    metadata.titleLogo?.url
                ),
                PreviousDestination.HD_CONTENT_CARD_VIEW_MODEL_NAVIGATE_TO_TRAILER
            )
        )
    }

    // Runs after a load has finished. Metadata is stored first because trackMovieCardShown and
    // trackStatusShown send nothing while it is null. The trailer preview impression depends on
    // the trailer that buildActions last stored. Finally, the optional postprocessor gets this
    // load's content data, run through fromSupplier and subscribeToMain.
    @WorkerThread
    fun postprocessLoad(
        metadata: ContentMetadata,
        seasons: List<Season>,
        purchaseOptions: List<FilmPurchaseOption>,
        purchase: Purchase?
    ) {
        this.metadata = metadata
        trackMovieCardShown()
        trackStatusShown()
        if (this.trailer != null) {
            movieCardAnalytics.trackPreviewImpression(
                contentId,
                metadata.getSafeTitle(),
                metadata.contentType,
                resourceProvider.getString(R.string.trailer),
                0,
                EvgenMovieCardAnalytics.MovieCardSelectionType.Trailer
            )
        }

        purchasePostprocessor?.let { postprocessor ->
            fromSupplier {
                postprocessor.invoke(ContentData(contentId, metadata, seasons, purchaseOptions, purchase))
            }
                .subscribeToMain()
        }
    }

    // Loads a thumbnail-sized image through the blurring loader and keeps only the second drawable
    // of the returned pair, wrapped as a result.
    fun getCoverThumbnailLoader(coverUrl: String): Observable<ValueWrapper<Drawable>> {
        return imageLoaderWithBlur(
            asImageUrl(thumbnailImageSizeSpecifier(coverUrl)),
            25,
        ).mapToResult { (_, blurredImage) -> blurredImage }
    }

    // Each resume sends the card and status impressions again; both do nothing until metadata has
    // loaded.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        trackMovieCardShown()
        trackStatusShown()
    }

    // The notification manager is released before the base clears its own state.
    override fun onCleared() {
        notificationManager.release()
        super.onCleared()
    }

    // Error callback for the favorite, watched and not-interested requests; the error type, title
    // and message come from the tracking helpers, and nothing is sent while the status-system flag
    // is off.
    private fun trackStatusSystemError(e: Throwable) {
        if (statusSystemFlag()) {
            val evgenAnalytics = movieCardAnalytics.analytics
            val params = LinkedHashMap<String, Any>()
            params["errorType"] = e.evgenErrorType().eventValue
            params["errorTitle"] = e.evgenErrorTitle()
            params["errorMessage"] = e.evgenErrorMessage()
            params["requestId"] = ""
            params["uuid"] = contentId
            params["uuidType"] = "ott"
            params["_meta"] = evgenAnalytics.makeMeta(1, HashMap<String, Any>())
            evgenAnalytics.trackEvent("StatusSystemScreen.ErrorRaised", params)
        }
    }
}
