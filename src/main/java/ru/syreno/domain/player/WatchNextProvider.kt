/*
 * Decides at construction whether a watch-next widget may be offered during the end credits, and
 * prepares it in the background. Construction checks the account toggle, the subprofile preference
 * and the content settings. It then derives two time ranges from the credits skip fragment and
 * starts loading the next item and its cover into currentWidgetModel. The player then polls
 * getWidgetModel with the playback time to learn whether to show the widget. It calls
 * createFilmPlayerData when the next item is chosen. Loading runs on the io scheduler and the
 * model is stored on the main scheduler. The caller owns watchNextDisposable and can dispose it to
 * stop loading.
 */
package ru.syreno.domain.player

import android.graphics.drawable.Drawable
import app.config.WatchNextSettings
import app.tv.api.TvChannelProvider
import app.featureflags.RecommendationToggle
import purchase.ContentBundleSupplier
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.preferences.ActiveUserSubprofileIdPreference
import ru.syreno.domain.R
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.playerdata.ContentPlayerData
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.yandex.video.player.utils.ResourceProvider
import skips.findCreditsSkip
import app.sources.MetaSource
import timeline.TimeRange
import utils.createRange
import watchnext.WatchNextItemModel

class WatchNextProvider(
    val content: FilmInfo.Content,
    private val fromBlock: FromBlock,
    val filmPlayerData: FilmPlayerData,
    private val watchNextFlag: RecommendationToggle,
    private val watchNextSettingsProvider: MetaSource,
    val expWatchNextTrailerProvider: TvChannelProvider,
    private val getWatchNextInteractor: ContentBundleSupplier,
    @JvmField val imageLoader: (String) -> Observable<Drawable>,
    val resourceProvider: ResourceProvider,
    private val activeUserSubprofileIdPreference: ActiveUserSubprofileIdPreference,
    private val schedulerIo: Scheduler = Schedulers.io(),
    private val schedulerMain: Scheduler = AndroidSchedulers.mainThread()
) {

    var currentWidgetModel: WatchNextWidgetModel? = null
        private set
    var watchNextDisposable: Disposable? = null

    var contentPlayerData: ContentPlayerData? = null

    private var rangeStart: TimeRange? = null
    private var rangeEnd: TimeRange? = null

    init {
        // Watch-next is considered only when the toggle is on and no active subprofile id is
        // stored. The content check below must pass as well.
        val isEnabledForAccount = watchNextFlag() && activeUserSubprofileIdPreference.getItem() == null
        // Movies depend only on the movie setting. Other content needs the series setting and no
        // nextSeasonEpisode, so non-episode content passes the null check. Missing settings count
        // as disabled.
        fun isWatchNextEnabledByContent(): Boolean = if (content.isMovie) {
            getWatchNextSettings()?.watchNextMovieEnabled ?: false
        } else {
            (content as? FilmInfo.Content.Episode)?.nextSeasonEpisode == null &&
                    (getWatchNextSettings()?.watchNextSeriesEnabled ?: false)
        }

        if (isEnabledForAccount && isWatchNextEnabledByContent()) {
            // Without a credits skip fragment no ranges are set, so getWidgetModel returns null
            // for any time.
            val skipFragment = findCreditsSkip(content)
            if (skipFragment != null) {
                val creditsStart = TimeUnit.SECONDS.toMillis(skipFragment.startTime)
                // The show delay falls back to 5 s when settings give none. A credits start of 100 s
                // and a 5 s delay give a watchNextStart of 105000 ms.
                val watchNextStart = TimeUnit.SECONDS.toMillis(getWatchNextSettings()?.watchNextShowDelaySec ?: 5L) +
                        creditsStart
                val watchNextEnd = TimeUnit.SECONDS.toMillis(skipFragment.endTime)
                // If the delay pushes the start to or past the credits end, no ranges are built
                // and nothing is loaded. For example, credits from 100 s to 103 s with a 5 s delay
                // give 105000, which is not below 103000.
                if (watchNextStart < watchNextEnd) {
                    // rangeStart spans the whole credits fragment, from credits start to credits
                    // end. rangeEnd below starts only after the show delay.
                    rangeStart = createRange(
                        creditsStart,
                        watchNextEnd
                    )
                    rangeEnd = createRange(watchNextStart, watchNextEnd)
                    // currentWidgetModel stays null until this stream emits, so lookups before then
                    // return null even inside a range.
                    watchNextDisposable = getWatchNextInteractor(content.filmId)
                        .flatMap { item ->
                            imageLoader(item.horizontalPoster).map { cover -> item to cover }
                        }
                        .map { (item, cover) ->
                            val settings = getWatchNextSettings()
                            // Settings are read again at mapping time. Auto-start is on only when
                            // they exist and enable it, and a missing duration becomes 0.
                            WatchNextWidgetModel(
                                type = WatchNextType.Default,
                                title = item.title,
                                filmId = item.contentId,
                                coverImage = cover,
                                nextButtonTitle = resourceProvider.getString(R.string.watch_next_button_title),
                                nextButtonIcon = null,
                                closeButtonTitle = resourceProvider.getString(R.string.watch_next_close_button_title),
                                isAutoStartEnabled = settings?.isMovieAutoStartEnabled == true,
                                autoStartDurationSec = settings?.autoStartDurationSec ?: 0L
                            )
                        }
                        .subscribeOn(schedulerIo)
                        .observeOn(schedulerMain)
                        .doOnNext {
                            // Each emission replaces the stored model. Errors reach the empty
                            // error handler and are dropped, so after a failure the model stays
                            // null.
                            currentWidgetModel = it
                        }
                        .subscribe({ }, { })
                }
            }
        }
    }

    /**
     * The new player data always carries this provider's fromBlock, not one taken from the item.
     */
    fun createFilmPlayerData(item: WatchNextItemModel): FilmPlayerData {
        // A non-null episodeId selects an episode; otherwise the item plays as a movie.
        return if (item.episodeId != null) {
            FilmPlayerData.Episode(fromBlock, item.contentId, item.kpId, item.episodeId!!)
        } else {
            FilmPlayerData.Movie(fromBlock, item.contentId, item.kpId)
        }
    }

    fun getWidgetModel(
        time: Long,
        isEnd: Boolean
    ): WatchNextWidgetModel? {
        // isEnd selects the range that begins after the show delay
        if ((isEnd.not() && rangeStart?.contains(time) == true) || (isEnd && rangeEnd?.contains(time) == true)) {
            // Both checks are false when the matching range was never set, so the method falls
            // through to null.
            return currentWidgetModel
        }
        return null
    }

    /**
     * Each call reads the settings property from watchNextSettingsProvider again rather than
     * caching it.
     */
    fun getWatchNextSettings(): WatchNextSettings? {
        return watchNextSettingsProvider.watchNextSettings
    }

    /**
     * Models built by this class have a null nextButtonIcon and the Default type.
     */
    data class WatchNextWidgetModel(
        val type: WatchNextType,
        val title: String?,
        val filmId: String,
        val coverImage: Drawable?,
        val nextButtonTitle: String,
        val nextButtonIcon: Int?,
        val closeButtonTitle: String,
        val isAutoStartEnabled: Boolean,
        val autoStartDurationSec: Long
    )

    /**
     * Only Default is produced by this class.
     */
    enum class WatchNextType {
        Default,
        Franchise
    }

}
