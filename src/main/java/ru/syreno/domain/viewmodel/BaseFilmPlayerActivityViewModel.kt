/*
 * Film player view model that resolves the licensed content for a film or episode and then builds
 * the player parameters. loadLicense fetches the content data and the user's rating together, or
 * reuses the pair cached in contentAndRating. It maps that pair to a movie or episode model and
 * logs a playback event to contentManifestRepository. buildPlayerData then takes that content with
 * the video data and fills in the resume position from the watch progress, unless one was already
 * set.
 */
package ru.syreno.domain.viewmodel

import app.android.res.Navigator
import app.android.res.PlaybackRepository
import app.callbacks2.FilmPlayerParams
import app.callbacks2.PlayerDataSource
import app.content.ContentData
import app.android.layout.ResponseUtilsKt.toEpisode
import app.android.layout.ResponseUtilsKt.toMovie
import io.reactivex.Observable
import io.reactivex.Scheduler
import purchase.ContentUserRatingRequest
import purchase.PurchaseLoader
import storecheck.StoreAvailabilityChecker
import app.reporting.EventTracker
import ui.selection2.ValueHolder
import java.util.concurrent.TimeUnit
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.model.content.ContentUserRating
import ru.syreno.data.utils.onErrorReturnFrom
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.playerdata.ContentPlayerData
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.domain.utils.SeasonEpisodeModelBuilder
import ru.syreno.domain.utils.findEpisodeById
import ru.yandex.video.ott.data.dto.OttVideoData

abstract class BaseFilmPlayerActivityViewModel(
    val contentDataInteractor: GetContentDataInteractor,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader,
    val getContentUserRatingInteractor: ContentUserRatingRequest,
    contentManifestRepository: PlaybackRepository,
    val watchedContentIdPreference: ValueHolder<String?>,
    errorMetadata: EventTracker,
    val inAppSettings: StoreAvailabilityChecker,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseLicensedContentPlayerActivityViewModel<FilmPlayerData, FilmInfo.Content>(
    getActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor,
    contentManifestRepository,
    errorMetadata,
    mainThreadScheduler,
    workThreadScheduler,
    navigator
) {

    /**
     * Holds the first successful content and rating pair. While it is non-null, loadLicense emits
     * it instead of requesting again, and the cache is not keyed by film id.
     */
    var contentAndRating: Pair<ContentData, ContentUserRating>? = null

    override fun loadLicense(data: FilmPlayerData): Observable<FilmInfo.Content> {
        // Zip waits for both sources and pairs their items. Errors on the rating stream are
        // replaced by ContentUserRating.EMPTY, so only a content data error fails the load.
        val contentAndRatingPair = contentAndRating?.toObservable()
            ?: Observable.zip(
                contentDataInteractor(data.filmId, null, null, inAppSettings.serviceId),
                getContentUserRatingInteractor(data.filmId).toObservable()
                    .onErrorReturnFrom { ContentUserRating.EMPTY },
            { contentData, contentUserRating ->
                Pair(
                    contentData,
                    contentUserRating
                )
            }).doOnNext {
                    // Stored on each emitted pair, so any later subscription skips both requests.
                    contentAndRating = it
                }

        return contentAndRatingPair
            .map { (contentData, rating) ->
                // An episode is looked up by its id in the seasons; without one the content plays
                // as a movie. The user's own rating goes in as the vote.
                val episode = (data as? FilmPlayerData.Episode)?.let { episodeData ->
                    contentData.seasons?.let { findEpisodeById(it, episodeData.episodeId, SeasonEpisodeModelBuilder) }
                }
                // This branch also takes episode data whose id is not found in the seasons, and
                // content with no seasons; both fall back to toMovie instead of failing.
                if (episode == null) {
                    toMovie(contentData, rating.userRating)
                } else {
                    toEpisode(contentData, episode, rating.userRating)
                }
            }
            // The playback context that the manifest's load reads, as the sport player registers its own (DispatchingCallback).
            .doOnNext { content ->
                contentManifestRepository.logPlaybackEvent(data.fromBlock, content.filmId, null, content.title,
                    (content as? FilmInfo.Content.Episode)?.seasonEpisode)
            }
    }

    /**
     * Turns the loaded content and the video data into FilmPlayerParams for the player.
     */
    override fun buildPlayerData(
        playerData: FilmPlayerData,
        content: FilmInfo.Content,
        videoPlaybackInfo: VideoPlaybackInfo,
        ottVideoData: OttVideoData
    ): PlayerDataSource {

        playerData as FilmPlayerData
        content as FilmInfo.Content

        // Only fills the resume position when none was given, so an explicit position wins. This
        // mutates the passed playerData. The value is converted from milliseconds to whole seconds
        // and truncated, so 125900 ms becomes 125.
        if (playerData.overrideWatchProgressPosition == null) {
            playerData.overrideWatchProgressPosition =
                TimeUnit.MILLISECONDS.toSeconds(ottVideoData.watchProgressPosition).toInt()
        }

        // The second argument is true only while the parent's isPlayerDataLoaded is false.
        return FilmPlayerParams(playerData, !isPlayerDataLoaded, videoPlaybackInfo, content)
    }
}
