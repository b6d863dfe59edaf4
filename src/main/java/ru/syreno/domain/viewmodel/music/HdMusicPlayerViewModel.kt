/*
 * Drives the full music player screen over a music SDK connection. attach starts the connection.
 * The callback set in init then replays the launch deep link, and stop takes everything down
 * again. The deep link and onAction both turn a request into a MusicEntity through resolveContent
 * or resolveRadio, which either load new content or restart what is already queued. The seek and
 * play/pause controls return early when helper holds no API. Toggles report their outcome through
 * notifications.
 */
package ru.syreno.domain.viewmodel.music

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import app.playback2.PlaybackId2
import app.radio.RadioPlayback
import app.scenario.state.MusicSdkUiHolder
import app.scenario.state.ScenarioInformerAccess
import app.state.AppComponents
import bundle.ContentBundle
import bundle.RadioBundle
import androidx.lifecycle.MutableLiveData
import app.player.analytics.BigPlayerAnalytics
import app.player.analytics.MiniPlayerAnalytics
import com.yandex.music.sdk.api.connect.ConnectEventListener.ConnectionStatus
import com.yandex.music.sdk.api.content.ContentId
import com.yandex.music.sdk.api.ixridex.IxriDexEventListener
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl
import com.yandex.music.sdk.helper.api.launcher.MusicBundle
import deeplink.IntentHolder
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import app.music.content.ContentMappers
import music.hd.player.MusicAction
import music.hd.player.MusicSdkConnector
import music.hd.player.PlaybackSource
import music.hd.player.PlayerControlListener
import music.hd.player.ScenarioCloseListener
import music.hd.player.AnalyticsHelper.logAction as reportEvent
import app.android.res.Navigator
import preferences.Preference as PlayerAnalyticsTracker
import ru.syreno.domain.model.MusicEntity
import ru.syreno.domain.music.MusicPlayerContent
import ru.syreno.domain.music.PlayerDelegate
import ru.syreno.domain.viewmodel.BaseBaseViewModel

/**
 * lyricsSupplier is read only in init, and only when lyrics are enabled and the player is kept
 * running on exit.
 */
@SuppressLint("CheckResult,NullSafeMutableLiveData")
class HdMusicPlayerViewModel(
    private val helper: MusicSdkConnector,
    val config: Config,
    private val musicMiniPlayerStat: MiniPlayerAnalytics,
    @JvmField val musicBigPlayerStat: BigPlayerAnalytics,
    private val lyricsSupplier: PlayerAnalyticsTracker<Boolean>? = null,
    private val initialDeepLinkProvider: IntentHolder,
    mainThreadScheduler: Scheduler = hk.a_2.a(),
    workThreadScheduler: Scheduler = xk.a_2.c,
    navigator: Navigator? = null
) : BaseBaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * Added in attach and removed in stop, each time only when closeOnScenarioFinished is set.
     */
    private val scenarioListener = ScenarioCloseListener(navigator)
    /**
     * Given as the callback to loadContent and loadTracks, which run only when a new item is
     * requested.
     */
    private val playerControlListener = PlayerControlListener(navigator, this)
    // The like state on screen follows the SDK's like updates, so results need no handling here.
    private val likeListener = object : IxriDexEventListener {
        override fun onSuccess() = Unit

        override fun onError(errorType: IxriDexEventListener.ErrorType) = Unit
    }
    /**
     * The same object as helper.player, so attach setting helper.player.context and stop clearing
     * playerDelegate.context touch one instance.
     */
    @JvmField val playerDelegate: PlayerDelegate = helper.player
    /**
     * Carries the result of each explicit-filter, like, shuffle and repeat change; it is set
     * through value, so callers must be on the main thread.
     */
    val notifications = MutableLiveData<MusicAction>()
    /**
     * Holds LYRICS only when init finds the stored flag true; otherwise it starts as null.
     */
    var savedContentType: MusicPlayerContent.Type? = null

    init {
        // The same condition guards the lyrics restore below: the delegate is marked active only
        // when playback outlives the screen and lyrics are enabled.
        if (!config.stopPlayerOnExit && config.lyricsEnabled) {
            playerDelegate.isActive = true
        }
        // helper calls onApi once the connection that attach starts is up; no disconnection
        // handler is kept.
        helper.onApiConnected = { api -> onApi(api) }
        helper.onApiDisconnected = null

        if (!config.stopPlayerOnExit && config.lyricsEnabled) {
            // true restores the lyrics view; false, a missing stored value and a missing supplier
            // all leave it unset.
            savedContentType = when (lyricsSupplier?.getItem()) {
                true -> MusicPlayerContent.Type.LYRICS
                null, false -> null
            }
        }
    }

    // Replays the query of the launch deep link as a music SDK link.
    private fun onApi(api: AppComponents) {
        // Without a launch intent carrying data, the method returns before the scenario is
        // announced or the user is logged out.
        val data = initialDeepLinkProvider.getIntent()?.data ?: return
        // Only the query survives: the scheme, host and path of the launch link are dropped, and
        // each parameter is copied with its first value.
        val uri = Uri.Builder()
            .scheme("musicsdk")
            .authority("")
            .apply {
                data.queryParameterNames.forEach { key ->
                    appendQueryParameter(key, data.getQueryParameter(key))
                }
            }
            .build()

        val bundle: MusicBundle = MusicBundle(uri)
        // This is the same start sequence as onAction: announce the scenario, log out, then pass
        // SESSION_TIMEOUT_MILLIS (1,800,000 ms) to updateUserId.
        ScenarioInformerAccess.INSTANCE.sendScenarioStarted()
        api.userControl.logout()
        MusicSdkUiHolder.INSTANCE.updateUserId(SESSION_TIMEOUT_MILLIS)

        val playbackId = api.contentControl.queue
        // A content bundle wins over a radio bundle. With neither, the player just resumes.
        when (val linkBundle = bundle.contentBundle ?: bundle.radioBundle) {
            is ContentBundle -> resolveContent(api, linkBundle, playbackId)
            is RadioBundle -> resolveRadio(api, linkBundle, playbackId)
            else -> api.playerControl.player.start()
        }
    }

    /**
     * Returns without any effect when no API is connected, so nothing is started and no screen
     * opens.
     */
    fun onAction(action: PlaybackSource) {
        val api = helper.currentApi ?: return
        ScenarioInformerAccess.INSTANCE.sendScenarioStarted()
        api.userControl.logout()
        MusicSdkUiHolder.INSTANCE.updateUserId(SESSION_TIMEOUT_MILLIS)

        val playbackId = api.contentControl.queue
        val entity: MusicEntity = when (action) {
            is PlaybackSource.Content -> resolveContent(api, action.contentRequest, playbackId)
            is PlaybackSource.Radio -> resolveRadio(api, action.radioRequest, playbackId)
            else -> {
                reportEvent("action", "open_full", musicMiniPlayerStat.reporter)
                // An open request with no content decides the mode from the queue id first. It
                // falls back to whether the player reports a radio playback.
                val isRadio = playbackId is PlaybackId2.PlaybackRadioId || run {
                    var radioPlayback: RadioPlayback? = null
                    api.playerControl.addListener(ContentMappers.PlaybackListener { _, radio -> radioPlayback = radio })
                    radioPlayback != null
                }
                // A null request makes the resolver restart the current playback instead of
                // loading anything.
                if (isRadio) resolveRadio(api, null, playbackId) else resolveContent(api, null, playbackId)
            }
        }

        // With no navigator, playback still changes but no screen opens.
        navigator?.navigate("MUSIC_PLAYER", args = arrayOf(entity))
    }

    /**
     * Takes the id from the queue when it is a queue id, or else from the player's current
     * playback. It loads only a request that differs from that id; otherwise it records a play and
     * restarts the player. needLoading is true exactly when a load was issued.
     */
    fun resolveContent(
        api: AppComponents,
        content: ContentBundle?,
        playbackId: PlaybackId2?
    ): MusicEntity.Content {
        val id = (playbackId as? PlaybackId2.PlaybackQueueId)?.contentId
            ?: run {
                // The player control hands out its current playback through a visitor.
                var queuePlayback: Playback? = null
                api.playerControl.addListener(ContentMappers.PlaybackListener { playback, _ -> queuePlayback = playback })
                queuePlayback?.actions?.items?.first
            }

        // Example: a request for album A while album B plays loads A and returns needLoading true.
        // A request for B, or no request, restarts B and returns false. A request with no current
        // id always loads.
        val isChanged = if (content != null && id != content.contentId) {
            api.contentControl.loadContent(content, playerControlListener)
            true
        } else {
            musicBigPlayerStat.sendPlayAction()
            api.playerControl.player.start()
            false
        }
        // The requested id takes precedence; the id already playing fills in only when nothing is
        // requested.
        val destinationId = content?.contentId ?: id
        // Playlists become owner and kind joined by a colon (owner "u1", kind 3 gives "u1:3").
        // Track lists join with ", " (["1","2"] gives "1, 2"). No id at all gives a null id.
        return MusicEntity.Content(
            id = when (destinationId) {
                is ContentId.AlbumId -> destinationId.albumId
                is ContentId.ArtistId -> destinationId.artistId
                is ContentId.PlaylistId -> "${destinationId.owner}:${destinationId.kind}"
                is ContentId.TracksId -> destinationId.tracksIds.joinToString()
                null -> null
            },
            needLoading = isChanged
        )
    }

    /**
     * Mirrors resolveContent for radio: the queue's radio id, else the current radio station, is
     * compared with the requested station.
     */
    fun resolveRadio(api: AppComponents, radio: RadioBundle?, playbackId: PlaybackId2?): MusicEntity.Radio {
        val id = (playbackId as? PlaybackId2.PlaybackRadioId)?.radioId
            ?: run {
                var radioPlayback: RadioPlayback? = null
                api.playerControl.addListener(ContentMappers.PlaybackListener { _, radio -> radioPlayback = radio })
                radioPlayback?.currentStation?.station?.id()
            }

        // A request with no current station id always counts as a change and loads.
        val isChanged = if (radio != null && id != radio.station) {
            api.contentControl.loadTracks(radio, playerControlListener)
            true
        } else {
            musicBigPlayerStat.sendPlayAction()
            api.playerControl.player.start()
            false
        }
        val destinationId = radio?.station ?: id
        // The station is written as its tag and type joined by a colon; no station gives a null
        // id.
        return MusicEntity.Radio(
            id = destinationId?.let {
                "${it.tag}:${it.type}"
            },
            needLoading = isChanged
        )
    }

    /**
     * Seeks 3 s ahead, capped at the track length, as a fraction of the total. Example: elapsed
     * 58,000 of 60,000 gives 60,000 and seekTo(1.0). At the end the target equals elapsed, so
     * neither a seek nor a stat is sent.
     */
    fun seekForward() {
        val player = helper.currentApi?.playerControl?.player ?: return
        val state = playerDelegate.progress.value ?: return
        val desiredPosition = (state.elapsedTimeMillis + SEEK_STEP_MILLIS).coerceAtMost(state.totalTimeMillis)
        if (state.elapsedTimeMillis != desiredPosition) {
            reportEvent("action", "seek", musicBigPlayerStat.reporter)
            player.seekTo(desiredPosition.toDouble() / state.totalTimeMillis)
        }
    }

    /**
     * Example: elapsed 2,000 clamps to 0 and seeks to 0.0. Already at 0, nothing is sent.
     */
    fun seekBackward() {
        val player = helper.currentApi?.playerControl?.player ?: run {
            return
        }
        val state = playerDelegate.progress.value ?: run { return }
        val desiredPosition = (state.elapsedTimeMillis - SEEK_STEP_MILLIS).coerceAtLeast(0L)
        if (state.elapsedTimeMillis != desiredPosition) {
            reportEvent("action", "seek", musicBigPlayerStat.reporter)
            player.seekTo(desiredPosition.toDouble() / state.totalTimeMillis)
        }
    }

    /**
     * Must run before any action: the connection it starts is what calls onApi and fills
     * helper.currentApi. The scenario start is sent only if no scenario is active yet.
     */
    fun attach(context: Context) {
        helper.player.context = context
        helper.sdkState.connect(context, helper.apiCallback)
        if (config.closeOnScenarioFinished) {
            ScenarioInformerAccess.INSTANCE.informer.addListener(scenarioListener)
        }
        if (!MusicScenarioInformerImpl.scenarioActive) {
            ScenarioInformerAccess.INSTANCE.sendScenarioStarted()
        }
    }

    /**
     * Playing pauses with a pause stat; anything else starts with a play stat.
     */
    fun togglePlayPause() {
        val player = helper.currentApi?.playerControl?.player ?: return
        if (player.isPlaying) {
            musicBigPlayerStat.reporter.reportEvent(mapOf("action" to "pause"))
            player.stop()
        } else {
            musicBigPlayerStat.sendPlayAction()
            player.start()
        }
    }

    /**
     * When isExplicit is set, the current queue track is played before the filter changes, and the
     * player is started after. A missing track skips only playTrackIfNeeded. The filter and the
     * notification both take isPlaying.
     */
    fun setExplicitAllowed(isPlaying: Boolean, isExplicit: Boolean) {
        if (isExplicit) {
            helper.currentApi?.playerControl?.player?.let {
                // With no queue index yet, INITIAL_INDEX (0) picks the first track.
                val index = playerDelegate.queueIndex.value?.toInt() ?: INITIAL_INDEX
                val track = playerDelegate
                    .tracks
                    .getOrNull(index)
                    ?: return@let
                playerDelegate.playTrackIfNeeded(it, track)
            }
        }
        playerDelegate.setExplicitFilter(isPlaying)
        if (isExplicit) {
            helper.currentApi?.playerControl?.player?.start()
        }
        notifications.value = MusicAction.ExplicitFilter(isPlaying)
    }

    fun setLiked(isLiked: Boolean) {
        reportEvent("action", if (isLiked) "like" else "unlike", musicBigPlayerStat.reporter)
        // The like controller only adds likes; without a session or a track no request is sent,
        // but the notification is still shown.
        val track = playerDelegate.playable?.accept(ContentMappers.TRACK)
        if (isLiked && track != null) {
            playerDelegate.session?.likeControl?.requestLike(track, likeListener)
        }
        notifications.value = MusicAction.Like(isLiked)
    }

    fun setShuffle(isShuffled: Boolean) {
        // Without a playback, shuffle does nothing at all: no stat, no toggle and no notification.
        val playback = playerDelegate.playback ?: return
        // Sends a nested map, for example action to shuffle to "on".
        musicBigPlayerStat.reporter.reportEvent(mapOf("action" to mapOf("shuffle" to if (isShuffled) "on" else "off")))
        playback.isShuffled = isShuffled
        notifications.value = MusicAction.Shuffle(isShuffled)
    }

    // Cycles NONE -> ALL -> ONE -> NONE.
    fun switchRepeatMode() {
        // Without a playback, the repeat mode and notifications stay unchanged.
        val playback = playerDelegate.playback ?: return
        val repeatMode = when (playback.repeatMode) {
            Playback.RepeatMode.NONE -> Playback.RepeatMode.ALL
            Playback.RepeatMode.ALL -> Playback.RepeatMode.ONE
            Playback.RepeatMode.ONE -> Playback.RepeatMode.NONE
        }
        playback.repeatMode = repeatMode
        notifications.value = MusicAction.Repeat(repeatMode)
    }

    /**
     * Forwards lyrics only if they were loaded for the track now playing. A result that arrives
     * after the track has changed is dropped.
     */
    fun updateLyrics(lyrics: PlayerDelegate.LyricsState.Success) {
        val trackId = playerDelegate.playable?.accept(ContentMappers.TRACK)?.id
        if (trackId == lyrics.forTrackId) {
            helper
                .currentApi
                ?.contentControl
                ?.contentState
                ?.onLyricsLoaded(lyrics.syncLyrics)
        }
    }

    fun stop() {
        if (config.closeOnScenarioFinished) {
            MusicScenarioInformerImpl.removeListener(scenarioListener)
        }
        // A null status, meaning no API, falls into the stop branch, where the stop call then has
        // no player to reach.
        val connectionStatus = helper.currentApi?.connectControl()?.connectionStatus

        // Passive connections leave playback running; active, connecting and disabled ones pause
        // it.
        val shouldStop = when (connectionStatus) {
            ConnectionStatus.CONNECTED_PASSIVE,
            ConnectionStatus.CONNECTED_PASSIVE_PLAYING -> false
            ConnectionStatus.DISABLED,
            ConnectionStatus.CONNECTING,
            ConnectionStatus.CONNECTED_ACTIVE,
            ConnectionStatus.CONNECTED_ACTIVE_PLAYING -> true
            null -> true
        }
        if (shouldStop) {
            reportEvent("action", "pause", musicBigPlayerStat.reporter)
            helper.currentApi?.playerControl?.player?.stop()
        }
        // A screen opened from a launch intent always finishes the scenario and resets the user id
        // to 0, even when stopPlayerOnExit is off.
        if (config.stopPlayerOnExit || initialDeepLinkProvider.getIntent() != null) {
            ScenarioInformerAccess.INSTANCE.informer.publishScenarioFinished()
            MusicSdkUiHolder.INSTANCE.updateUserId(0L)
        }
        // Disconnecting comes last because every step above reads helper.currentApi.
        helper.disconnect()
        helper.sdkState.disconnect(helper.apiCallback)
        playerDelegate.context = null
    }

    /**
     * Returns false for every error, whatever the arguments.
     */
    override fun handleError(error: Throwable, silent: Boolean, vararg requestArgs: Any?): Boolean = false

    companion object {
        private const val INITIAL_INDEX = 0
        /**
         * 3,000 ms per seek step.
         */
        private val SEEK_STEP_MILLIS = TimeUnit.SECONDS.toMillis(3)
        private val SESSION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30)
    }

    /**
     * stopPlayerOnExit is read by init and stop, closeOnScenarioFinished by attach and stop, and
     * lyricsEnabled by init.
     */
    data class Config(
        val stopPlayerOnExit: Boolean,
        val closeOnScenarioFinished: Boolean,
        val lyricsEnabled: Boolean,
        val hideExplicitLyrics: Boolean,
        val filterExplicitAvailable: Boolean,
    )
}
