/*
 * Drives the watch-next trailer screen. Its controls state holds the logo, the visibility of the
 * controls, and the bookmark flag. init sets that state and then asks whether the film is already
 * a favorite. Each view action goes through onTrailerViewAction, which runs two passes: one for
 * navigation or the favorite toggle, then one for analytics. Both passes use a favorite status
 * flipped from the state as it was before the action. Playback completion and the back key are
 * routed into the same handler, as PlaybackEnded and BackPressed.
 */
package ru.syreno.domain.viewmodel

import app.analytics.PlayerAnalytics
import app.analytics.WatchNextAnalytics
import app.content.StartedFromHdCard
import player.ui.state.TrailerControlsState
import deeplink.IntentHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import app.monitoring.qos.ReporterWrapper
import app.android.res.Navigator
import notification2.NotificationManager2
import notification.showNotification
import purchase.FilmRatingLoader
import purchase.FilmResponseRequest
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.playerdata.ContentPlayerData
import ru.syreno.domain.model.playerdata.PlayerTrailerViewAction
import ru.syreno.domain.model.playerdata.TrailerPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.domain.stat.FilmCardStat
import ru.syreno.zeasn.tv.R
import com.google.android.exoplayer2.s_2
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.utils.ResourceProvider

class WatchNextTrailerPlayerViewModel(
    playerData: TrailerPlayerData.WatchNext,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    videoPlaybackMonitoring: ReporterWrapper,
    videoPlayback: VideoPlaybackInfo,
    trailerPlayerStat: FilmCardStat,
    isFavoriteInteractor: FilmRatingLoader,
    private val setFavoriteInteractor: FilmResponseRequest,
    private val playbackTracker: StartedFromHdCard,
    private val watchNextTracker: WatchNextAnalytics,
    isDrmRestricted: Boolean,
    deviceType: String,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    initialDeepLinkProvider: IntentHolder,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator? = null,
    playerTracker: PlayerAnalytics,
    notificationManager: NotificationManager2
) : BaseTrailerContentPlayerViewModel<TrailerPlayerData.WatchNext>(
    playerData,
    player,
    resourceProvider,
    videoPlaybackMonitoring,
    videoPlayback,
    trailerPlayerStat,
    isDrmRestricted,
    deviceType,
    getActiveUserSubprofileInteractor,
    initialDeepLinkProvider,
    mainThreadScheduler,
    workThreadScheduler,
    navigator,
    playerTracker,
    notificationManager,
) {

    /**
     * Starts disposed, so the first favorite press can dispose it without a null check. It holds
     * either the initial lookup or the latest toggle request.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * The !! throws if controlsState has no value; init assigns one before anything reads it.
     */
    val currentState: TrailerControlsState
        get() = controlsState.value!!

    init {
        // The initial state shows controls and marks the film as not a favorite until the lookup
        // answers.
        controlsState.let {
            // Must run before the favorite subscription, because it copies
            // currentState.
            it.value = TrailerControlsState(playerData.logoUrl, true, false)
        }

        // Only isFavorite is replaced, taken from the exists flag, and the update is applied on
        // the main scheduler. The empty error handler leaves the state at false when the lookup
        // fails.
        disposable = isFavoriteInteractor.invoke(playerData.filmId)
                .subscribeOn(workThreadScheduler)
                .observeOn(mainThreadScheduler)
                .doOnNext { controlsState.value = TrailerControlsState(currentState.logo, currentState.showControls, it.exists) }
                .subscribe({}, {}).also { disposables.add(it) }
    }

    /**
     * Completion is handled like PlaybackEnded: the screen goes back, opens this film's details,
     * and logs a Timer navigation.
     */
    override fun onPlaybackCompleted() {
        onTrailerViewAction(PlayerTrailerViewAction.PlaybackEnded)
    }

    /**
     * Always returns true, so the default back handling is skipped and the action handler does the
     * navigation instead.
     */
    override fun isBackBlocked(): Boolean {
        onTrailerViewAction(PlayerTrailerViewAction.BackPressed)
        return true
    }

    override fun onTrailerViewAction(action: PlayerTrailerViewAction) {
        // Read before any change, and reused by both passes. For example, if isFavorite is false
        // this gives true, so the request marks the film as a favorite and analytics logs
        // Bookmarked. The other actions do not use it.
        val newFavoriteStatus = !currentState.isFavorite
        when (action) {
            PlayerTrailerViewAction.BackPressed -> {
                navigator?.back()
                // When the tracked film is the previous content's film, its details are opened
                // first and the previous content's player after that.
                if (playbackTracker.filmId == playerData.prevContentPlayerData.filmId) {
                    openFilmDetails(playerData.prevContentPlayerData.filmId)
                }
                openPlayer(playerData.prevContentPlayerData)
            }
            PlayerTrailerViewAction.FavoritePressed -> {
                // Cancels the initial lookup or any unfinished earlier toggle, so a late answer
                // from either cannot overwrite the newer state.
                disposable.dispose()
                disposable = setFavoriteInteractor
                        .fetchFilmResponse(playerData.filmId, newFavoriteStatus)
                        .subscribeOn(workThreadScheduler)
                        .observeOn(mainThreadScheduler)
                        .doOnNext { onFavoriteChanged(newFavoriteStatus) }
                        .subscribe({}, {}).also { disposables.add(it) }
            }
            // Goes back and plays the next content.
            PlayerTrailerViewAction.WatchNowPressed -> {
                navigator?.back()
                openPlayer(playerData.nextContentPlayerData)
            }
            PlayerTrailerViewAction.PlaybackEnded -> {
                navigator?.back()
                openFilmDetails(playerData.filmId)
            }
            else -> Unit
        }
        // The analytics pass runs after navigation for the same action. Each action maps to one
        // tracker call, and unknown actions log nothing.
        val filmId = playerData.filmId
        val from = EvgenAnalytics.PlayerWatchNextNavigatedV2From.TrailerPlayerScreen
        when (action) {
            PlayerTrailerViewAction.PlaybackEnded -> watchNextTracker.trackNavigated(
                null, filmId,
                EvgenAnalytics.WatchNextUsageType.Timer,
                from,
                EvgenAnalytics.PlayerWatchNextNavigatedV2To.MovieCardScreen
            )
            PlayerTrailerViewAction.WatchNowPressed -> watchNextTracker.trackNavigated(
                null, filmId,
                EvgenAnalytics.WatchNextUsageType.Click,
                from,
                EvgenAnalytics.PlayerWatchNextNavigatedV2To.PlayerScreen
            )
            // Logged at the moment of the press, before the request answers and whatever its
            // result.
            PlayerTrailerViewAction.FavoritePressed -> {
                val markType = if (newFavoriteStatus) {
                    EvgenAnalytics.ContentMarkType.Bookmarked
                } else {
                    EvgenAnalytics.ContentMarkType.Unbookmarked
                }
                val evgenAnalytics = watchNextTracker.analytics
                val entityType = EvgenAnalytics.PlayerImpressionEntity.WatchNext
                // Fixed impression fields, with title left empty and Impression.PageImpression at
                // version 3 in _meta.
                val params = LinkedHashMap<String, Any>()
                params["eventType"] = "impression"
                params["eventSubtype"] = "pageImpression"
                params["page"] = "PlayerScreen"
                params["entityType"] = entityType.eventValue
                params["uuid"] = filmId
                params["title"] = ""
                params["uuidType"] = "ott"
                params["actionType"] = "marked"
                params["markType"] = markType.eventValue
                val interfaces = HashMap<String, Any>()
                val interfaceVersion = HashMap<String, Any>()
                interfaceVersion["version"] = 3
                interfaces["Impression.PageImpression"] = interfaceVersion
                params["_meta"] = evgenAnalytics.makeMeta(1, interfaces)
                evgenAnalytics.trackEvent("Player.WatchNext.Marked", params)
            }
            // Back is logged as a watch-next cancel with BackButton as the entity.
            PlayerTrailerViewAction.BackPressed -> watchNextTracker.trackCanceled(
                null, filmId, EvgenAnalytics.WatchNextCancelationEntityType.BackButton
            )
            else -> Unit
        }
    }

    /**
     * Runs after each toggle. Every call also shows the bookmark
     * notification.
     */
    private fun onFavoriteChanged(isFavorite: Boolean) {
        // Builds a new state that keeps logo and showControls, so only the bookmark flag changes.
        controlsState.value = TrailerControlsState(currentState.logo, currentState.showControls, isFavorite)
        showNotification(
            notificationManager = notificationManager,
            icon = R.drawable.ui_kit_ic_bookmark,
            tag = "notification_favorite",
            messageResource = if (isFavorite) {
                R.string.movie_actions_content_action_favorite_message
            } else {
                R.string.movie_actions_content_action_not_favorite_message
            }
        )
    }

    /**
     * The playback tracker is passed along with the content data as navigation arguments.
     */
    private fun openPlayer(playData: ContentPlayerData) {
        navigator?.navigate(
            "PLAY_CONTENT",
            args = *arrayOf(playData, playbackTracker)
        )
    }

    /**
     * The raw id is wrapped in FilmId for the details destination.
     */
    private fun openFilmDetails(filmId: String) {
        navigator?.navigate(
            "FILM_DETAILS",
            args = *arrayOf(FilmId(filmId))
        )
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
