/*
 * Runs the player screen for a film or an episode. Playback callbacks from
 * BaseLicensedContentPlayerViewModel drive it. Each progress tick feeds percentage analytics,
 * saves the watched position in whole seconds, looks up the music markup for the current audio
 * language, and then decides whether the watch-next widget or a skip button should be posted to
 * the UI LiveData. resetResumed starts each session: it refills the unreached report stages,
 * resets the vote and progress counters and prepares the player, so reportStages relies on it
 * having run first. Skip buttons, the watch-next widget, the vote screen and next-item navigation
 * share the currentSkip, watchNextShown and autoSkipIntroActivated fields. StartedSkipConfig
 * carries intro auto-skip activation into the next item.
 */
package ru.syreno.domain.viewmodel

import app.analytics.MusicTrackAnalytics
import app.analytics.PlayerAnalytics
import app.analytics.WatchNextAnalytics
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks2.FilmPlayerContentListener
import app.callbacks2.WatchNextSelection
import com.google.android.exoplayer2.s_2
import skips.findCreditsSkip
import deeplink.IntentHolder
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.monitoring.qos.ReporterWrapper
import app.android.res.EventSubject
import app.android.res.Navigator
import app.android.res.PlaybackRepository
import notification2.NotificationManager2 as PlayerNotificationManager
import app.content.ContentData
import app.content.StartedFromHdCard
import app.content.StartedSkipConfig
import content.playback.CallbackRegistry
import content.playback.ContentSkipsHolder
import film.playback.ItemMapper
import film.playback.PlaybackState2
import app.preferences.MusicDeepdiveHintShownPreference
import app.preferences.WatchNextFlags
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.model.content.ContentSkip
import ru.syreno.data.model.content.ContentSkipType
import ru.syreno.data.model.content.ContentType
import ru.syreno.data.model.deepdive.DeepdiveMusicMarkupItemModel
import ru.syreno.domain.interactor.GetContentDataInteractor
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.playerdata.FilmPlayerData
import ru.syreno.domain.model.playerdata.PlayerWatchNextAction
import ru.syreno.domain.model.playerdata.PreviousDestination
import ru.syreno.domain.model.playerdata.TrailerPlayerData
import app.music.MusicDeepdiveHolder as MusicDeepdiveProvider
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.syreno.domain.player.WatchNextProvider
import ru.syreno.domain.player.strm.StrmFromBlock
import ru.syreno.domain.stat.FilmPlayerStat
import ru.syreno.domain.stat.TrailerStat
import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.tracks.Track
import ru.yandex.video.player.utils.ResourceProvider
import rx.ErrorConsumers
import storecheck.StoreAvailabilityChecker
import player.ui.state.SkipState
import player.ui.state.TrackState
import player.ui.state.WatchNextState
import ui.selection2.ValueHolder
import player2.EpisodeSelector
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Представляет логику управления плеером фильма.
 */
class FilmPlayerViewModel(
    data: FilmPlayerData,
    private val votingEnabled: Boolean,
    private val content: FilmInfo.Content,
    progressReported: Boolean,
    private val startedFromHdCard: StartedFromHdCard,
    startedSkipConfig: StartedSkipConfig,
    player: YandexPlayer<s_2>,
    resourceProvider: ResourceProvider,
    videoPlaybackMonitoring: ReporterWrapper,
    private val playbackInfo: VideoPlaybackInfo,
    contentManifestRepository: PlaybackRepository,
    private val licenseCheckHandler: CallbackRegistry,
    @JvmField val updateContentDataInteractor: GetContentDataInteractor,
    @JvmField val contentMapper: ItemMapper<ContentData>?,
    private val playbackPostprocessor: ItemMapper<PlaybackState2>?,
    private val filmPlayerStat: FilmPlayerStat,
    private val referrer: FilmPlayerStat.FilmPlayerReferrer?,
    filmPlayerErrorStat: TrailerStat,
    private val watchedContentPositionPreference: ValueHolder<Int>,
    private val watchProgressPositionProvider: EpisodeSelector,
    private val musicDeepdiveHolder: MusicDeepdiveProvider,
    private val contentSkipsHolder: ContentSkipsHolder,
    private val watchNextProvider: WatchNextProvider,
    private val watchNextTracker: WatchNextAnalytics,
    private val inAppSettings: StoreAvailabilityChecker,
    isLicensed: Boolean,
    deviceType: String,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    @JvmField val eventDispatcher: EventSubject,
    initialDeepLinkProvider: IntentHolder,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    workThreadScheduler: Scheduler = Schedulers.io(),
    navigator: Navigator?,
    playerTracker: PlayerAnalytics,
    private val musicDeepdiveAnalytics: MusicTrackAnalytics,
    private val musicDeepdiveOnboardingToastShownPreference: WatchNextFlags,
    private val musicDeepdiveHintShownPreference: MusicDeepdiveHintShownPreference,
    notificationManager: PlayerNotificationManager,
) : BaseLicensedContentPlayerViewModel<FilmPlayerData>(
    data,
    player,
    resourceProvider,
    videoPlaybackMonitoring,
    playbackInfo,
    contentManifestRepository,
    filmPlayerErrorStat,
    isLicensed,
    deviceType,
    getActiveUserSubprofileInteractor,
    initialDeepLinkProvider,
    playerTracker,
    mainThreadScheduler,
    workThreadScheduler,
    navigator,
    notificationManager,
) {
    companion object {
        /**
         * Minimum gap, 1000 ms, between two music markup lookups in onPlaybackProgress.
         */
        private val PROGRESS_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1)

        /**
         * Percentage thresholds for progress events. They must stay sorted ascending because
         * reportStages binary-searches them, and each one is reported at most once per
         * resetResumed.
         */
        private val REPORT_STAGES = listOf(25, 50, 75, 90, 100)

    }

    // Last rounded progress percent, so reportStages only does work when the rounded value
    // changes.
    private var progressPercent: Int = 0
    // Furthest position in ms passed to reportStages, from progress or seek. tryShowVote uses it
    // for the 95% rule, so a forward seek counts as well.
    private var maxPosition: Long = 0
    // Set when the vote screen is opened so it opens only once per session; resetResumed clears
    // it.
    private var voteShown: Boolean = false
    // Markup item that covers the last looked-up position. onPlaybackProgress compares against it
    // to avoid reposting, and the music button handlers read it.
    private var currentMusicMarkup: DeepdiveMusicMarkupItemModel? = null
    // Thresholds not yet reported in this session; filled from REPORT_STAGES in resetResumed and
    // drained by reportStages.
    private lateinit var reportStagesUnreached: MutableSet<Int>
    // Skip whose button is currently posted. resetSkipState clears it, and the skip analytics read
    // it to pick the button type.
    private var currentSkip: ContentSkip? = null
    // Constant true, returned by hasSeekBar.
    private val seekBarShown = true

    // Starts true when the player data forces a start at the watch progress position. While true,
    // onPlaybackProgress does not post WatchNextState.Shown; ON_SHOWN sets it and
    // resetWatchNextState clears it.
    private var watchNextShown = data.forceStartByWatchProgressPosition

    // Becomes true after a manual intro skip and is handed to the next item through
    // StartedSkipConfig. It gates intro auto-skip.
    private var autoSkipIntroActivated = startedSkipConfig.autoSkipIntroActivated

    // Position of the last markup lookup; -1 means none yet, which forces the first lookup.
    private var lastReportedPosition: Long = -1

    // Wall-clock time of the last prepare, used to compute buffer_time in the start event.
    private var prebufferStartMs: Long = 0L

    override val filmId: String
        get() = content.filmId
    override val contentId: String
        get() = content.label
    // Holds the content's restriction age and is exposed as ageRestrictionLiveData.
    private val ageRestrictionData = MutableLiveData<Int>(content.restrictionAge)

    // Atomic because onPlaybackProgress runs on a worker thread. It becomes true at the first
    // progress tick, after which resetResumed no longer forces a start at 0.
    private val progressReportedFlag = AtomicBoolean(progressReported)
    // Non-null while the session end has not been reported; reportVideoSessionEnd nulls it so the
    // event fires once per session, and resetResumed restores it.
    private var playbackSession: String? = playbackInfo.contentId

    // Null when there is no postprocessor. Otherwise it maps a position in seconds, or null at the
    // end of playback, to a PlaybackState2 and hands it to the postprocessor.
    private val playbackPostprocessorStarter: ((Int?) -> Unit)? by lazy {
        playbackPostprocessor?.let {
            // For a movie, an unwatched position yields Movie with that position; a null or
            // watched position yields Ended.
            val positionToDataMapper: (Int?) -> PlaybackState2 = when (val contentEntry = content) {
                is FilmInfo.Content.Movie -> ({ posInSeconds: Int? ->
                    if (posInSeconds != null && !contentEntry.isWatched(posInSeconds)) {
                        PlaybackState2.Movie(
                            contentEntry.filmId, contentEntry.kpId, contentEntry.title,
                            contentEntry.description, contentEntry.shortDescription,
                            contentEntry.coverUrl, contentEntry.posterUrl, contentEntry.restrictionAge,
                            contentEntry.purchaseOptions, contentEntry.purchase,
                            contentEntry.duration, posInSeconds
                        )
                    } else {
                        // Also reached from onPlaybackEnded, which passes null.
                        PlaybackState2.Ended(contentEntry.filmId, contentEntry.kpId)

                    }
                })

                is FilmInfo.Content.Episode -> ({ posInSeconds: Int? ->
                    if (posInSeconds != null && !contentEntry.isWatched(posInSeconds)) {
                        // For an episode, an unwatched position yields Episode2; otherwise
                        // NextEpisode when a next episode exists, else Ended.
                        PlaybackState2.Episode2(
                            contentEntry.filmId,
                            contentEntry.kpId,
                            contentEntry.title,
                            contentEntry.description,
                            contentEntry.coverUrl,
                            contentEntry.posterUrl,
                            contentEntry.restrictionAge,
                            contentEntry.purchaseOptions,
                            contentEntry.purchase,
                            contentEntry.seasonEpisode,
                            posInSeconds,
                        )
                    } else {
                        (contentEntry.nextSeasonEpisode?.let { seasonEpisode ->
                            PlaybackState2.NextEpisode(
                                contentEntry.filmId,
                                contentEntry.kpId,
                                contentEntry.title,
                                contentEntry.description,
                                contentEntry.coverUrl,
                                contentEntry.posterUrl,
                                contentEntry.restrictionAge,
                                contentEntry.purchaseOptions,
                                contentEntry.purchase,
                                seasonEpisode,
                            )
                        }
                            ?: PlaybackState2.Ended(contentEntry.filmId, contentEntry.kpId))
                    }
                })
            }
            // The resulting starter composes the mapper with the postprocessor call.
            return@let { posInSeconds: Int? -> it.invoke(positionToDataMapper(posInSeconds)) }
        }
    }

    override val ageRestrictionLiveData: LiveData<Int> = ageRestrictionData

    override fun getContentUrl(): String? = content.logo

    // Movies have no subtitle. Episodes get a formatted season and episode line that never comes
    // out null.
    override fun getSubtitle(): String? = when (val item = content) {
            is FilmInfo.Content.Movie -> null
            is FilmInfo.Content.Episode -> {
                val seasonEpisode = item.seasonEpisode
                // без сезона номер сезона считается первым
                val seasonNumber = seasonEpisode.season?.number ?: 1
                val episodeNumber = seasonEpisode.episode.number
                val episodeTitle = seasonEpisode.episode.title
                // Both a null title and a blank title end in the template without a title; only a
                // non-blank title uses the title template. For example, season 2, episode 5 with a
                // non-blank title formats 2, 5 and that title.
                val description = when {
                    episodeTitle == null -> null
                    episodeTitle.isBlank() -> resourceProvider.getString(
                        R.string.content_season_episode_template,
                        seasonNumber,
                        episodeNumber
                    )
                    else -> resourceProvider.getString(
                        R.string.content_season_episode_title_template,
                        seasonNumber,
                        episodeNumber,
                        episodeTitle
                    )
                }
                // A null title reaches this fallback, giving the same text as a blank title.
                description
                    ?: resourceProvider.getString(
                        R.string.content_season_episode_template,
                        seasonNumber,
                        episodeNumber
                    )

            }
        }

    override fun getTitle(): String? = content.title

    // Reports each threshold the position has reached for the first time. For example, duration
    // 10000 ms and position 5200 give 52%. binarySearch returns -3 (insertion point 2), so
    // stageIndex is 1, and 25 and 50 are reported if they are still unreached.
    fun reportStages(position: Long) {
        this.maxPosition = max(this.maxPosition, position)
        val duration = player.contentDuration
        // A zero or negative duration counts as 0%, which reports nothing.
        val progressPercent = if (duration > 0) (position.toDouble() / duration * 100.0).roundToInt() else 0
        if (this.progressPercent != progressPercent) {
            this.progressPercent = progressPercent
            // ищем подходящую группу
            val index = REPORT_STAGES.binarySearch(progressPercent)
            // An exact hit such as 75 gives its own index. For a miss, abs(index) - 2 is the index
            // of the largest threshold below the value: 10% gives -1, so nothing is reported, and
            // 101% gives 4, which is the 100 stage.
            val stageIndex = if (index < 0) Math.abs(index) - 2 else index
            if (stageIndex >= 0) {
                for (i in 0..stageIndex) {
                    // remove succeeds only for unreached thresholds, so seeking back and forth
                    // never repeats an event.
                    if (reportStagesUnreached.remove(REPORT_STAGES[i])) {
                        filmPlayerStat.tracker.reportEvent(
                            "A:FilmVideoProgress",
                            mapOf(
                                "film_id" to content.filmId,
                                "film_quality" to content.purchase?.productType?.name,
                                "film_license" to content.purchase?.monetizationModel?.name,
                                "referrer" to referrer?.from,
                                "watch_time" to "${REPORT_STAGES[i]}%",
                            ),
                        )
                    }
                }
            }
        }
    }

    // Truncates the position to whole seconds, then both saves it and forwards it to the
    // postprocessor.
    fun updateWatchedPosition(position: Long) {
        val posSeconds = toSeconds(position)
        watchedContentPositionPreference.accept(posSeconds)
        playbackPostprocessorStarter?.invoke(posSeconds)
    }

    // A movie, or an episode without a neighbour in the chosen direction, gives null. The start
    // position of the neighbour comes from watchProgressPositionProvider with the same direction.
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    override fun getNextPlayerData(toNext: Boolean): FilmPlayerData.Episode? = when (content) {
        is FilmInfo.Content.Movie -> null
        is FilmInfo.Content.Episode -> {
            (if (toNext) content.nextSeasonEpisode else content.prevSeasonEpisode)?.let {
                FilmPlayerData.Episode(
                    FromBlock.PREVIOUS_EPISODE,
                    content.filmId,
                    content.kpId,
                    it.episode.contentId,
                    watchProgressPositionProvider.invoke(it, toNext),
                )
            }
        }
    }

    // Always true through seekBarShown.
    override fun hasSeekBar(): Boolean = seekBarShown

    override fun hasLiveLabel(): Boolean = false

    // True only while the music deepdive hint has not been marked shown and a music track is
    // currently displayed.
    override fun canSkipIntro(): Boolean =
        !musicDeepdiveHintShownPreference.item && musicDeepdiveState.value is TrackState.ShowedTrack

    // Session end is reported before super.onCleared. The license listener registered in
    // resetResumed is then removed, and any watch-next subscription is disposed.
    override fun onCleared() {
        reportVideoSessionEnd()
        super.onCleared()
        licenseCheckHandler.removeCallback(filmContentListener)
        watchNextProvider.watchNextDisposable?.dispose()
    }

    // Reports session end, tells the postprocessor playback ended by passing null, and hides both
    // the skip button and the watch-next widget.
    override fun onPlaybackEnded() {
        reportVideoSessionEnd()
        super.onPlaybackEnded()
        playbackPostprocessorStarter?.invoke(null)
        resetSkipState()
        resetWatchNextState()
    }

    @WorkerThread
    override fun onPlaybackProgress(positionMs: Long) {
        // Mark the session resumed on every tick.
        resumed = true
        // Only the first tick flips the flag; later ticks leave it true.
        progressReportedFlag.compareAndSet(false, true)
        reportStages(positionMs)
        updateWatchedPosition(positionMs)
        // The markup lookup uses the player's own position and is throttled, while stages, the
        // saved position and skips use positionMs on every tick.
        val currentPosition = player.position
        val positionDelta = currentPosition - lastReportedPosition
        // Runs when at least 1000 ms have passed, when the position moved backwards, or when no
        // lookup has happened yet. With a last lookup at 3000, 3500 is skipped, 4100 runs, and
        // 1000 runs because the delta is negative.
        if (currentPosition >= 0 && (positionDelta >= PROGRESS_INTERVAL_MS || positionDelta < 0 || lastReportedPosition < 0)) {
            lastReportedPosition = currentPosition
            val iso3Language = currentIso3Language()
            if (iso3Language != null) {
                // First markup item of the current audio language whose inclusive start–end range
                // contains the position; null when nothing matches or that language has no loaded
                // markup.
                val musicMarkup = musicDeepdiveHolder.entries[iso3Language]?.items?.firstOrNull {
                    currentPosition <= it.endMillis && it.startMillis <= currentPosition
                }
                // musicDeepdiveState is posted only when the matched item changes, so an unchanged track
                // is not re-posted every second.
                if (currentMusicMarkup != musicMarkup) {
                    currentMusicMarkup = musicMarkup
                    musicDeepdiveState.postValue(toTrackState(musicMarkup))
                    // The onboarding signal fires only while the toast preference is unset.
                    // onMusicDeepdiveHintShown and onMusicDeepdiveNotificationShown set that preference.
                    if (!musicDeepdiveOnboardingToastShownPreference.item && musicMarkup != null) {
                        contentRelay.postValue(Unit)
                    }
                }
            } else {
                // With no audio language known, the markup is cleared and Idle is posted on every
                // throttled lookup.
                currentMusicMarkup = null
                musicDeepdiveState.postValue(toTrackState(null))
            }
        }

        // Local skip allowed at positionMs; it shadows the field of the same name, which holds the
        // skip already shown.
        var currentSkip: ContentSkip? = null
        if (contentSkipsHolder.isSkipsEnabled()) {
            // First range key that contains the position, so with overlapping ranges the map's key
            // order decides.
            val skipRange = contentSkipsHolder.skipsByRange.keys.firstOrNull { positionMs in it }
            val skip = skipRange?.let { contentSkipsHolder.skipsByRange[it] }
            if (skip != null) {
                // скип показывается, только если его тип включён в настройках
                val skipsSettings = contentSkipsHolder.skipsSettingsProvider.skipsSettings
                // A missing settings object disallows every skip. A movie checks only the movie
                // flags, an episode the episode ones, and each skip type is gated by its own flag.
                val skipAllowed = skipsSettings != null && if (content.isMovie) {
                    skip.type == ContentSkipType.INTRO && skipsSettings.movieIntroSkipsEnabled ||
                        skip.type == ContentSkipType.RECAP && skipsSettings.movieRecapSkipsEnabled ||
                        skip.type == ContentSkipType.CREDITS && skipsSettings.movieCreditSkipsEnabled
                } else {
                    skip.type == ContentSkipType.INTRO && skipsSettings.episodeIntroSkipsEnabled ||
                        skip.type == ContentSkipType.RECAP && skipsSettings.episodeRecapSkipsEnabled ||
                        skip.type == ContentSkipType.CREDITS && skipsSettings.episodeCreditSkipsEnabled
                }
                if (skipAllowed) {
                    currentSkip = skip
                }
            }
        }

        // The watch-next widget takes priority: whenever a model exists for this position, the
        // skip button is hidden.
        if (watchNextProvider.getWidgetModel(positionMs, false) != null) {
            resetSkipState()

            // A second lookup with true decides the widget: null hides it; otherwise Shown is
            // posted unless it is already marked shown.
            val widgetModel = watchNextProvider.getWidgetModel(positionMs, true)
            if (widgetModel == null) {
                resetWatchNextState()
            } else if (!watchNextShown) {
                viewState.postValue(WatchNextState.Shown(widgetModel))
            }
        } else {
            // Without a widget, an allowed skip hides watch-next. No allowed skip hides both the
            // skip button and the widget.
            currentSkip?.let { skip ->
                resetWatchNextState()
                // Only a change of skip rebuilds and posts the state, so callbacks are not
                // recreated every tick.
                if (this.currentSkip != skip) {
                    val newSkipState = when (skip.type) {
                        ContentSkipType.INTRO -> {
                            // A manual intro skip turns on intro auto-skip for later intros.
                            // Tracking runs before resetSkipState because that call clears
                            // currentSkip, which trackSkipActivated reads.
                            val onSkip = {
                                autoSkipIntroActivated = true
                                seekTo(TimeUnit.SECONDS.toMillis(skip.endTime))
                                trackSkipActivated(false)
                                resetSkipState()
                            }
                            // The timer path seeks and tracks the same way but leaves
                            // autoSkipIntroActivated unchanged.
                            val onAutoSkip = {
                                seekTo(TimeUnit.SECONDS.toMillis(skip.endTime))
                                trackSkipActivated(true)
                                resetSkipState()
                            }

                            // Movies get the dedicated intro text; episodes get the generic skip
                            // text.
                            val skipText =
                                if (content.isMovie) R.string.skips_skip_intro else R.string.skips_skip
                            // Intro auto-skip needs three things: the user has skipped an intro
                            // manually in this or a previous item, the content is an episode, and
                            // the setting is explicitly true. A null settings object counts as
                            // disabled.
                            val autoSkipEnabled =
                                autoSkipIntroActivated && !content.isMovie &&
                                    contentSkipsHolder.skipsSettingsProvider.skipsSettings
                                        ?.autoSkipIntroInEpisodesEnabled == true
                            val autoSkipDurationSec = contentSkipsHolder.skipDefaultSeconds
                            // Arguments are positional, and the boolean slots differ between skip
                            // types, so check SkipState.Shown's parameter order before editing any
                            // of them.
                            SkipState.Shown(
                                skipText,
                                R.string.skips_show_intro,
                                null,
                                false,
                                autoSkipEnabled,
                                true,
                                !content.isMovie,
                                onAutoSkip,
                                onSkip,
                                null,
                                autoSkipDurationSec,
                            )
                        }

                        // Recap skips seek to the recap end, converting its seconds to ms.
                        ContentSkipType.RECAP -> {
                            val onSkip = {
                                seekTo(TimeUnit.SECONDS.toMillis(skip.endTime))
                                trackSkipActivated(false)
                                resetSkipState()
                            }
                            val onAutoSkip = {
                                seekTo(TimeUnit.SECONDS.toMillis(skip.endTime))
                                trackSkipActivated(true)
                                resetSkipState()
                            }
                            // Recap auto-skip needs only an episode and the setting set to true; a
                            // manual skip is not required.
                            val autoSkipEnabled =
                                !content.isMovie &&
                                    contentSkipsHolder.skipsSettingsProvider.skipsSettings
                                        ?.autoSkipRecapInEpisodesEnabled == true
                            val autoSkipDurationSec = contentSkipsHolder.skipDefaultSeconds
                            SkipState.Shown(
                                R.string.skips_skip_recap,
                                null,
                                null,
                                false,
                                autoSkipEnabled,
                                false,
                                !content.isMovie,
                                onAutoSkip,
                                onSkip,
                                null,
                                autoSkipDurationSec,
                            )
                        }

                        // Credits become a next-episode button when a next video exists and this
                        // skip equals the one findCreditsSkip returns for the content.
                        ContentSkipType.CREDITS -> {
                            val skipToNextEpisode = shouldSkipToNextEpisode(skip)
                            val endTimeMs = TimeUnit.SECONDS.toMillis(skip.endTime)
                            // In next-episode mode a click opens the next item without resetting
                            // the skip state, because navigation releases this player. Otherwise
                            // it seeks to the credits end.
                            val onSkipClick = if (skipToNextEpisode) {
                                {
                                    openNextVideoInternal(true)
                                    trackSkipActivated(false)
                                }
                            } else {
                                {
                                    seekTo(endTimeMs)
                                    trackSkipActivated(false)
                                    resetSkipState()
                                }
                            }
                            // Only next-episode mode has an auto-skip action; plain credits
                            // skipping is manual only.
                            val onAutoSkip = if (skipToNextEpisode) {
                                {
                                    openNextVideoInternal(true)
                                    trackSkipActivated(true)
                                }
                            } else {
                                null
                            }
                            val skipText = if (skipToNextEpisode) {
                                R.string.skips_next_episode
                            } else {
                                R.string.skips_skip_credit
                            }
                            val skipIcon = if (skipToNextEpisode) {
                                R.drawable.ic_skip_next
                            } else {
                                null
                            }

                            // Credits auto-skip needs next-episode mode, an episode and the
                            // setting set to true.
                            val autoSkipEnabled = skipToNextEpisode &&
                                    !content.isMovie &&
                                    contentSkipsHolder.skipsSettingsProvider.skipsSettings
                                        ?.autoSkipCreditInEpisodesEnabled == true
                            val autoSkipDurationSec = contentSkipsHolder.skipDefaultSeconds
                            SkipState.Shown(
                                skipText,
                                R.string.skips_show_credits,
                                skipIcon,
                                skipToNextEpisode,
                                autoSkipEnabled,
                                autoSkipEnabled,
                                true,
                                onAutoSkip,
                                onSkipClick,
                                null,
                                autoSkipDurationSec)
                        }

                        else -> SkipState.Hidden.INSTANCE
                    }
                    // Record the skip now on screen, which later ticks compare against.
                    this.currentSkip = currentSkip
                    skipState.postValue(newSkipState)
                }
            } ?: run {
                resetSkipState()
                resetWatchNextState()
            }
        }
    }

    // Does nothing while the state is already Hidden, so per-tick calls do not repost. postValue
    // is asynchronous, so value may still show the old state until it is delivered.
    private fun resetSkipState() {
        if (skipState.value !is SkipState.Hidden) {
            currentSkip = null
            skipState.postValue(SkipState.Hidden.INSTANCE)
        }
    }

    // Acts only while the widget is Shown. It clears watchNextShown so a later tick can post the
    // widget again.
    private fun resetWatchNextState() {
        if (viewState.value is WatchNextState.Shown) {
            watchNextShown = false
            viewState.postValue(WatchNextState.Hidden.INSTANCE)
        }
    }

    // A seek updates the stages and the saved position at the target at once, without waiting for
    // the next progress tick.
    override fun onSeek(positionMs: Long, prevPositionMs: Long) {
        isSeeking = true
        reportStages(positionMs)
        updateWatchedPosition(positionMs)
    }

    override fun onResumePlayback() {
        // wasResumed is read before super.onResumePlayback, so the start events fire only on the
        // first resume after resetResumed.
        val onInit = !wasResumed
        super.onResumePlayback()

        if (onInit) {
            // buffer_time is the wall-clock time since the prebuffer mark taken in resetResumed.
            filmPlayerStat.tracker.reportEvent(
                "A:FilmVideoStart",
                mapOf(
                    "film_id" to content.filmId,
                    "film_quality" to content.purchase?.productType?.name,
                    "film_license" to content.purchase?.monetizationModel?.name,
                    "referrer" to referrer?.from,
                    "buffer_time" to System.currentTimeMillis() - prebufferStartMs,
                ),
            )
            playerTracker.trackFilmPlayerShowed(
                player.videoSessionId,
                player.videoSessionId,
                content.filmId,
                content.label,
                playbackInfo.streamUrl,
                content.isMovie,
            )
        }
    }

    // Completion plays the next episode when there is one. Otherwise it offers the vote, and if no
    // vote is shown it goes back and may open film details.
    override fun onPlaybackCompleted() {
        if (hasNextVideo()) {
            openNextVideoInternal(true)
        } else if (!tryShowVote()) {
            navigator?.back()
            openFilmDetails()
        }
    }

    // Playback pauses even when no markup is current. With a markup, it is posted for navigation
    // to the track screen and the navigation is logged.
    override fun onMusicDeepdiveButtonClick() {
        pause()

        currentMusicMarkup?.let { musicMarkup ->
            deepdiveMusicRelay.postValue(musicMarkup)

            val trackId = musicMarkup.trackId
            val vsid = player.videoSessionId
            val psid = player.videoSessionId
            val analytics = musicDeepdiveAnalytics.analytics
            val eventParams = LinkedHashMap<String, Any>()
            eventParams["orientation"] = EvgenAnalytics.Orientation.Horizontal.eventValue
            eventParams["remoteMode"] = EvgenAnalytics.RemoteMode.Disabled.eventValue
            eventParams["vsid"] = vsid
            eventParams["psid"] = psid
            eventParams["trackId"] = trackId
            eventParams["from"] = "player_screen"
            eventParams["to"] = "music_track_screen"
            eventParams["_meta"] = analytics.makeMeta(1, HashMap<String, Any>())
            analytics.trackEvent("Player.MusicDeepDive.Navigated", eventParams)
        }
    }

    // Logs a button impression for the current markup; nothing is logged when there is none.
    override fun onMusicDeepdiveButtonShown() {
        currentMusicMarkup?.let { markup ->
            val trackId = markup.trackId
            val vsid = player.videoSessionId
            val psid = player.videoSessionId
            val analytics = musicDeepdiveAnalytics.analytics
            val eventParams = LinkedHashMap<String, Any>()
            eventParams["orientation"] = EvgenAnalytics.Orientation.Horizontal.eventValue
            eventParams["remoteMode"] = EvgenAnalytics.RemoteMode.Disabled.eventValue
            eventParams["vsid"] = vsid
            eventParams["psid"] = psid
            eventParams["trackId"] = trackId
            eventParams["_meta"] = analytics.makeMeta(1, HashMap<String, Any>())
            analytics.trackEvent("Player.MusicDeepDive.Showed", eventParams)
        }
    }

    override fun onTracksChanged(
        audioTrack: Track,
        subtitlesTrack: Track,
        videoTrack: Track
    ) {
        super.onTracksChanged(audioTrack, subtitlesTrack, videoTrack)
        // Markups for a language are loaded once, and only if deepdive is enabled and no active
        // subprofile id is set. A load still running for another language is disposed first, so only
        // the latest request fills the map on the main thread.
        val iso3Language = currentIso3Language()
        if (iso3Language != null) {
            val deepdiveProvider = musicDeepdiveHolder
            // разметку для языка загружаем один раз
            if (deepdiveProvider.musicDeepdiveFlag.invoke() && deepdiveProvider.activeSubprofileIdPreference.item == null &&
                !deepdiveProvider.entries.keys.contains(iso3Language)
            ) {
                // Disposes any load still running before starting one for the new language.
                deepdiveProvider.subscription?.dispose()
                // The markup is stored on the main thread under its language key. On error the key
                // stays absent, so a later track change tries again.
                deepdiveProvider.subscription = deepdiveProvider.deepdiveInteractor.invoke(deepdiveProvider.uuid, iso3Language)
                    .subscribeOn(deepdiveProvider.scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { markup -> deepdiveProvider.entries[iso3Language] = markup },
                        ErrorConsumers.ON_ERROR,
                    )
            }
        }
    }

    // Tries to open the vote screen. If no vote is shown, it may open film details and lets the
    // back press go through.
    override fun isBackBlocked(): Boolean {
        val voteShown = tryShowVote()
        if (!voteShown) {
            openFilmDetails()
        }
        // The press is taken here only when the vote screen took over.
        return voteShown
    }

    // Logs the pause after super.pause() has paused playback.
    override fun pause() {
        super.pause()
        filmPlayerStat.tracker.reportEvent(
            "A:FilmPauseClick",
            mapOf(
                "film_id" to content.filmId,
                "film_quality" to content.purchase?.productType?.name,
                "film_license" to content.purchase?.monetizationModel?.name,
            ),
        )
    }

    // Registered with licenseCheckHandler in resetResumed only when contentMapper is set, and
    // removed in onCleared.
    private val filmContentListener = FilmPlayerContentListener(this)

    override fun onMusicDeepdiveHintShown() {
        // The hint marks both the hint and the onboarding toast as seen, while the notification
        // marks only the toast.
        musicDeepdiveHintShownPreference.accept(true)
        musicDeepdiveOnboardingToastShownPreference.accept(true)
    }

    override fun onMusicDeepdiveNotificationShown() {
        musicDeepdiveOnboardingToastShownPreference.accept(true)
    }

    // Logs a skip button impression. No event is sent when skipButtonTypeFor finds no type for the
    // current skip.
    override fun onSkipButtonShown() {
        // True only when a Shown state is current and marks a next-episode skip.
        val isNextEpisodeSkip = (skipState.value as? SkipState.Shown)?.isNextEpisodeSkip == true
        val vsid = player.videoSessionId
        val psid = player.videoSessionId
        val skipButtonType = playerTracker.skipButtonTypeFor(currentSkip, isNextEpisodeSkip) ?: return
        val analytics = playerTracker.analytics
        val eventParams = LinkedHashMap<String, Any>()
        eventParams["orientation"] = EvgenAnalytics.Orientation.Horizontal.eventValue
        eventParams["remoteMode"] = EvgenAnalytics.RemoteMode.Disabled.eventValue
        eventParams["vsid"] = vsid
        eventParams["psid"] = psid
        eventParams["type"] = skipButtonType.eventValue
        val interfaces = HashMap<String, Any>()
        interfaces["Player.General"] = hashMapOf<String, Any>("version" to 1)
        eventParams["_meta"] = analytics.makeMeta(2, interfaces)
        analytics.trackEvent("Player.SkipButton.Showed", eventParams)
    }

    // Called with true on completion and from the credits skip, which selects the next episode. It
    // releases the player before navigating and passes autoSkipIntroActivated forward.
    override fun openNextVideoInternal(previous: Boolean) {
        getNextPlayerData(previous)?.let { nextPlayerData ->
            releasePlayer()
            navigator?.navigate(
                "PLAY_CONTENT",
                args = arrayOf(
                    nextPlayerData,
                    PreviousDestination.LEANBACK_BASE_PLAYER_VIEW_MODEL_PLAY_NEXT_VIDEO,
                    StartedSkipConfig(autoSkipIntroActivated)
                ),
            )
        }
    }

    // Logs a skip activation: byTimer selects ByTimer for auto-skip and otherwise ByUser. The same
    // null-type guard as onSkipButtonShown applies.
    private fun trackSkipActivated(byTimer: Boolean) {
        val isNextEpisodeSkip = (skipState.value as? SkipState.Shown)?.isNextEpisodeSkip == true
        val vsid = player.videoSessionId
        val psid = player.videoSessionId
        val skipButtonType = playerTracker.skipButtonTypeFor(currentSkip, isNextEpisodeSkip) ?: return
        val activation = if (byTimer) {
            EvgenAnalytics.SkipButtonActivation.ByTimer
        } else {
            EvgenAnalytics.SkipButtonActivation.ByUser
        }
        val analytics = playerTracker.analytics
        val eventParams = LinkedHashMap<String, Any>()
        eventParams["orientation"] = EvgenAnalytics.Orientation.Horizontal.eventValue
        eventParams["remoteMode"] = EvgenAnalytics.RemoteMode.Disabled.eventValue
        eventParams["vsid"] = vsid
        eventParams["psid"] = psid
        eventParams["type"] = skipButtonType.eventValue
        eventParams["activation"] = activation.eventValue
        val interfaces = HashMap<String, Any>()
        interfaces["Player.General"] = hashMapOf<String, Any>("version" to 1)
        eventParams["_meta"] = analytics.makeMeta(2, interfaces)
        analytics.trackEvent("Player.SkipButton.Activated", eventParams)
    }

    // Every action is ignored when no watch-next model is current.
    override fun onWatchNextAction(action: PlayerWatchNextAction) {
        val watchNextModel = watchNextProvider.currentWidgetModel ?: return
        when (action) {
            // Auto start and the next button both open the next content; only the logged usage
            // type differs.
            PlayerWatchNextAction.ON_AUTO_STARTED, PlayerWatchNextAction.ON_NEXT_BUTTON_CLICKED -> {
                openNextContent()
                val usageType = when (action) {
                    PlayerWatchNextAction.ON_AUTO_STARTED -> EvgenAnalytics.WatchNextUsageType.Timer
                    else -> EvgenAnalytics.WatchNextUsageType.Click
                }
                // The Default type leads to the player screen; any other type leads to the trailer
                // player screen.
                val to = if (watchNextModel.type == WatchNextProvider.WatchNextType.Default) {
                    EvgenAnalytics.PlayerWatchNextNavigatedV2To.PlayerScreen
                } else {
                    EvgenAnalytics.PlayerWatchNextNavigatedV2To.TrailerPlayerScreen
                }
                watchNextTracker.trackNavigated(
                    watchNextModel.title,
                    watchNextModel.filmId,
                    usageType,
                    EvgenAnalytics.PlayerWatchNextNavigatedV2From.PlayerScreen,
                    to,
                )
            }

            PlayerWatchNextAction.ON_SHOWN -> {
                // Stops onPlaybackProgress from reposting Shown for this widget.
                watchNextShown = true
                val analytics = watchNextTracker.analytics
                val eventParams = LinkedHashMap<String, Any>()
                eventParams["eventType"] = "impression"
                eventParams["eventSubtype"] = "pageImpression"
                eventParams["page"] = "PlayerScreen"
                eventParams["entityType"] = EvgenAnalytics.PlayerImpressionEntity.WatchNext.eventValue
                eventParams["uuid"] = watchNextModel.filmId
                // A null title is logged as an empty string.
                eventParams["title"] = watchNextModel.title ?: ""
                eventParams["uuidType"] = "ott"
                val interfaces = HashMap<String, Any>()
                interfaces["Impression.PageImpression"] = hashMapOf<String, Any>("version" to 3)
                eventParams["_meta"] = analytics.makeMeta(1, interfaces)
                analytics.trackEvent("Player.WatchNext.Showed", eventParams)
            }

            PlayerWatchNextAction.ON_CLOSE_BUTTON_CLICKED,
            PlayerWatchNextAction.ON_CLOSE_KEY_DOWN_CLICKED,
            PlayerWatchNextAction.ON_CLOSE_BACK_PRESS_CLICKED -> {
                // The close key-down and back-press actions map to their own entity types; the UI
                // close button takes the else branch.
                val entityType = when (action) {
                    PlayerWatchNextAction.ON_CLOSE_KEY_DOWN_CLICKED -> EvgenAnalytics.WatchNextCancelationEntityType.DownButton
                    PlayerWatchNextAction.ON_CLOSE_BACK_PRESS_CLICKED -> EvgenAnalytics.WatchNextCancelationEntityType.BackButton
                    else -> EvgenAnalytics.WatchNextCancelationEntityType.UiButton
                }
                watchNextTracker.trackCanceled(
                    watchNextModel.title,
                    watchNextModel.filmId,
                    entityType,
                )
            }

            else -> Unit
        }
    }

    // Opens details only when the player was started from an HD card for a different film;
    // otherwise it does nothing.
    private fun openFilmDetails() {
        if (startedFromHdCard.filmId != null && startedFromHdCard.filmId != filmId) {
            navigator?.navigate("FILM_DETAILS", args = arrayOf(FilmId(filmId)))
        }
    }

    private fun openNextContent() {
        // Snapshot the target data and the current player position before any navigation.
        val contentPlayerData = watchNextProvider.contentPlayerData
        val currentPosition = player.position
        if (contentPlayerData is TrailerPlayerData.WatchNext) {
            // For a watch-next trailer, the previous player data is set to start again from the
            // current position in seconds, e.g. 125400 ms becomes 125.
            contentPlayerData.prevContentPlayerData?.let { prevData ->
                prevData.forceStartByWatchProgressPosition = true
                prevData.overrideWatchProgressPosition = TimeUnit.MILLISECONDS.toSeconds(currentPosition).toInt()
            }
        }
        // Without target player data nothing happens. Otherwise it emits the selection, pops this
        // screen, then opens the target with the HD card origin and the intro auto-skip flag.
        if (contentPlayerData != null) {
            eventDispatcher.emit(WatchNextSelection(filmId, contentPlayerData.filmId))
            navigator?.back()
            navigator?.navigate(
                "PLAY_CONTENT",
                args = arrayOf(contentPlayerData, startedFromHdCard, StartedSkipConfig(autoSkipIntroActivated)),
            )
        }
    }

    // No markup maps to Idle; a markup maps to ShowedTrack with its title and cover.
    private fun toTrackState(musicMarkupItemModel: DeepdiveMusicMarkupItemModel?): TrackState {
        return if (musicMarkupItemModel == null) {
            TrackState.Idle.INSTANCE
        } else {
            TrackState.ShowedTrack(musicMarkupItemModel.trackTitle, musicMarkupItemModel.coverUrl)
        }
    }

    // Language of the selected audio track format; null when no audio track or format is
    // available.
    private fun currentIso3Language(): String? {
        return audioTrack?.selectedTrackFormat?.iso3Language
    }

    // Truncates toward zero, for example 1999 ms becomes 1 second.
    private fun toSeconds(posMillis: Long): Int {
        return TimeUnit.MILLISECONDS.toSeconds(posMillis).toInt()
    }

    // Sends the tracker event once per session by nulling playbackSession; later calls do nothing
    // until resetResumed restores it.
    private fun reportVideoSessionEnd() {
        playbackSession?.let {
            playbackSession = null
            playerTracker.trackFilmAudioSelected(
                player.videoSessionId,
                player.videoSessionId,
                content.filmId,
                content.label,
                playbackInfo.streamUrl,
                content.isMovie,
            )
        }
    }

    // Credits become a next-episode jump only for the content's own credits skip while a next
    // video exists.
    private fun shouldSkipToNextEpisode(skip: ContentSkip): Boolean {
        return hasNextVideo() && findCreditsSkip(content) == skip
    }

    private fun tryShowVote(): Boolean {
        // Returns false when voting is disabled or the content already has a vote.
        val filmInfo = content.takeIf { votingEnabled && content.vote == null } ?: return false

        // The vote is shown at most once per session and never while a next video exists, because
        // completion then plays the next episode.
        if (voteShown || hasNextVideo()) {
            return false
        }

        // оценку предлагаем, только если просмотрено не меньше 95%
        if ((toSeconds(maxPosition) * 100.0 / toSeconds(player.contentDuration)).toInt() >= 95) {

            // Mark the vote shown and pause playback before opening the vote screen.
            voteShown = true
            player.pause()

            navigator?.navigate(
                "VOTE",
                args = arrayOf(
                    FilmId(filmInfo.filmId), filmInfo.purchase,
                    if (filmInfo is FilmInfo.Content.Movie) ContentType.MOVIE else ContentType.TV_SERIES,
                    startedFromHdCard,
                ),
            )
            // True tells callers the vote screen took over, so they skip their own navigation.
            return true
        }

        return false
    }

    // Starts a new session: restores the session id, registers the license listener, resets
    // counters, logs prebuffering and prepares the player.
    @CallSuper
    override fun resetResumed() {
        super.resetResumed()
        playbackSession = playbackInfo.contentId
        // The listener is registered only when contentMapper exists. The add is synchronized on
        // the shared callbacks collection.
        if (contentMapper != null) {
            val callbacks = licenseCheckHandler.callbacks
            synchronized(callbacks) {
                callbacks.add(filmContentListener)
            }
        }

        progressPercent = 0
        maxPosition = 0
        voteShown = false
        // A fresh copy lets every threshold be reported again in this session.
        reportStagesUnreached = REPORT_STAGES.toMutableSet()
        // Mark the prebuffer start for the buffer_time reported on first resume.
        prebufferStartMs = System.currentTimeMillis()

        filmPlayerStat.tracker.reportEvent(
            "A:FilmPlayerPrebuffer",
            mapOf(
                "film_id" to content.filmId,
                "film_quality" to content.purchase?.productType?.name,
                "film_license" to content.purchase?.monetizationModel?.name,
            ),
        )

        // A start of 0 is passed only when no progress was reported yet, the player was not opened
        // from continue watching, and no start at the watch progress position is forced; otherwise
        // null is passed.
        player.prepare(
            content.label,
            0L.takeIf { !progressReportedFlag.get() && playerData.fromBlock != FromBlock.CONTINUE_WATCHING && !playerData.forceStartByWatchProgressPosition },
            true,
            mapOf(
                "from_block" to StrmFromBlock.PlayerScreen.value,
            ),
        )
        playerTracker.trackFilmPlayerClosed(
            player.videoSessionId,
            player.videoSessionId,
            content.filmId,
            content.label,
            playbackInfo.streamUrl,
            content.isMovie,
        )
    }

}
