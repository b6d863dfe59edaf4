package ru.syreno.domain.viewmodel.music

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.player.analytics.BigPlayerAnalytics
import app.player.analytics.MiniPlayerAnalytics
import com.yandex.music.sdk.api.connect.ConnectEventListener.ConnectionStatus
import com.yandex.music.sdk.api.content.ContentId
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl
import com.yandex.music.sdk.helper.api.launcher.MusicBundle
import deeplink.IntentHolder
import io.reactivex.Scheduler as n_2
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
 * Drives the music player screen through the SDK connector: it replays the launch deep link,
 * resolves what to show, seeks, handles the explicit filter and shuts the player down.
 */
@SuppressLint("CheckResult,NullSafeMutableLiveData")
class HdMusicPlayerViewModel(
    private val helper: MusicSdkConnector,
    private val config: Config,
    private val musicMiniPlayerStat: MiniPlayerAnalytics,
    private val musicBigPlayerStat: BigPlayerAnalytics,
    private val lyricsSupplier: PlayerAnalyticsTracker<Boolean>? = null,
    private val initialDeepLinkProvider: IntentHolder,
    mainThreadScheduler: n_2 = hk.a_2.a(),
    workThreadScheduler: n_2 = xk.a_2.c,
    navigator: Navigator? = null
) : BaseBaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    private val scenarioListener = ScenarioCloseListener(navigator)
    private val playerControlListener = PlayerControlListener(navigator, this)
    val playerDelegate: PlayerDelegate = helper.playerDelegate
    private val state = MutableLiveData<MusicAction>()
    var contentType: MusicPlayerContent.Type? = null

    init {
        // Lyrics are switched on only when the player keeps running after exit and lyrics are
        // enabled in the config.
        if (!config.stopPlayerOnExit && config.lyricsEnabled) {
            playerDelegate.lyricsEnabled = true
        }
        // Runs each time the SDK api becomes ready, so the launch link is replayed on every
        // reconnect.
        helper.onApiReady = { api -> onApi(api) }
        helper.onApiReleased = null

        if (!config.stopPlayerOnExit && config.lyricsEnabled) {
            // A null supplier or a false item leaves contentType null; only true selects LYRICS.
            contentType = when (lyricsSupplier?.getItem()) {
                true -> MusicPlayerContent.Type.LYRICS
                null, false -> null
            }
        }
    }

    // Replays the query of the launch deep link as a music SDK link.
    private fun onApi(api: ka.a_2) {
        // With no launch intent, or an intent without data, nothing is replayed or started.
        val data = initialDeepLinkProvider.getIntent()?.data ?: return
        val uri = Uri.Builder()
            .scheme("musicsdk")
            .authority("")
            .apply {
                // Only the query survives; the original scheme, host and path are dropped.
                // Repeated keys collapse to their first value, because getQueryParameter returns
                // the first one.
                data.queryParameterNames.forEach { key ->
                    appendQueryParameter(key, data.getQueryParameter(key))
                }
            }
            .build()

        val bundle: MusicBundle = MusicBundle(uri)
        pc.a_2.b.b()
        api.a().a()
        pc.g_2.b.a(SESSION_TIMEOUT_MILLIS)

        val playbackId = api.a0().Z()
        // The first bundle field wins. If neither field holds a known link type, the current
        // playback just resumes.
        when (val linkBundle = bundle.a ?: bundle.b) {
            is ja.a_2 -> resolveContent(api, linkBundle, playbackId)
            is ja.b_2 -> resolveRadio(api, linkBundle, playbackId)
            else -> api.b0().N().start()
        }
    }

    fun onAction(action: PlaybackSource) {
        // Without a connected api there is nothing to resolve, and no navigation happens.
        val api = helper.api ?: return
        pc.a_2.b.b()
        api.a().a()
        pc.g_2.b.a(SESSION_TIMEOUT_MILLIS)

        val playbackId = api.a0().Z()
        val entity: MusicEntity = when (action) {
            is PlaybackSource.Content -> resolveContent(api, action.data, playbackId)
            is PlaybackSource.Radio -> resolveRadio(api, action.data, playbackId)
            is PlaybackSource.Unspecified -> {
                reportEvent("action", "open_full", musicMiniPlayerStat.reporter)
                // Radio when the playback id is the radio kind, or when the current playback
                // reports itself as a radio playback.
                val isRadio = playbackId is na.a_2.b_2 || run {
                    var radioPlayback: ra.b_2? = null
                    api.b0().b(ContentMappers.PlaybackVisitorAdapter { radioPlayback = it })
                    radioPlayback != null
                }
                if (isRadio) resolveRadio(api, null, playbackId) else resolveContent(api, null, playbackId)
            }
        }

        navigator?.navigate("MUSIC_PLAYER", args = arrayOf(entity))
    }

    fun resolveContent(
        api: ka.a_2,
        content: ja.a_2?,
        playbackId: na.a_2?
    ): MusicEntity.Content {
        // The id of the content kind wins; otherwise the id comes from whatever the queue is
        // playing now.
        val id = (playbackId as? na.a_2.a_3)?.a_6
            ?: run {
                // The player control hands out its current playback through a visitor.
                var queuePlayback: Playback? = null
                api.b0().b(ContentMappers.PlaybackVisitorAdapter { queuePlayback = it })
                queuePlayback?.m()?.Z()?.d
            }

        // New content is loaded only when a request differs from what is playing, including when
        // nothing is playing (id null). Otherwise the current playback resumes and is reported as
        // a play.
        val isChanged = if (content != null && id != content.a) {
            api.a0().W(content, playerControlListener)
            true
        } else {
            musicBigPlayerStat.reportPlay()
            api.b0().N().start()
            false
        }
        // The id already playing takes precedence; the requested id fills in only when nothing is
        // playing.
        val destinationId = id ?: content?.a
        return MusicEntity.Content(
            contentId = when (destinationId) {
                is ContentId.a_2 -> destinationId.a_6
                is ContentId.b_2 -> destinationId.a_6
                is ContentId.c_2 -> "${destinationId.a_6}:${destinationId.b}"
                is ContentId.TracksId -> destinationId.a_6.joinToString()
                null -> null
            },
            isChanged = isChanged
        )
    }

    fun resolveRadio(api: ka.a_2, radio: ja.b_2?, playbackId: na.a_2?): MusicEntity.Radio {
        val id = (playbackId as? na.a_2.b_2)?.a_6
            ?: run {
                var radioPlayback: ra.b_2? = null
                api.b0().b(ContentMappers.PlaybackVisitorAdapter { radioPlayback = it })
                radioPlayback?.T()?.z()?.id()
            }

        // Follows the same rule as resolveContent: only a differing station is loaded; otherwise
        // playback resumes.
        val isChanged = if (radio != null && id != radio.a) {
            api.a0().U(radio, playerControlListener)
            true
        } else {
            musicBigPlayerStat.reportPlay()
            api.b0().N().start()
            false
        }
        val destinationId = id ?: radio?.a
        return MusicEntity.Radio(
            stationId = destinationId?.let {
                "${it.b}:${it.a_6}"
            },
            isChanged = isChanged
        )
    }

    fun seekForward() {
        val player = helper.api?.b0()?.N() ?: return
        val state = playerDelegate.progress.value ?: return
        // The player takes a fraction of the duration. Example: 58_000 of 60_000 clamps to 60_000,
        // giving 1.0. At the end nothing is sent or reported.
        val desiredPosition = (state.position + SEEK_STEP_MILLIS).coerceAtMost(state.duration)
        if (state.position != desiredPosition) {
            reportEvent("action", "seek", musicBigPlayerStat.reporter)
            player.o(desiredPosition.toDouble() / state.duration)
        }
    }

    fun seekBackward() {
        val player = helper.api?.b0()?.N() ?: run {
            return
        }
        val state = playerDelegate.progress.value ?: run { return }
        // Example: 2_000 clamps to 0, giving 0.0. At position 0 nothing happens.
        val desiredPosition = (state.position - SEEK_STEP_MILLIS).coerceAtLeast(0L)
        if (state.position != desiredPosition) {
            reportEvent("action", "seek", musicBigPlayerStat.reporter)
            player.o(desiredPosition.toDouble() / state.duration)
        }
    }

    fun start(context: Context) {
        // The context is set before connecting, and stop() clears it again.
        helper.playerDelegate.context = context
        helper.connection.connect(context, helper.connectionListener)
        if (config.closeOnScenarioFinished) {
            pc.a_2.b.a.a(scenarioListener)
        }
        if (!MusicScenarioInformerImpl.d) {
            pc.a_2.b.b()
        }
    }

    fun togglePlayPause() {
        val player = helper.api?.b0()?.N() ?: return
        if (player.isPlaying) {
            musicBigPlayerStat.reporter.reportEvent(mapOf("action" to "pause"))
            player.stop()
        } else {
            musicBigPlayerStat.reportPlay()
            player.start()
        }
    }

    fun setPlaying(isPlaying: Boolean, isExplicit: Boolean) {
        if (isExplicit) {
            playerDelegate.api?.b0()?.N()?.let {
                // With no index yet the first track is used; a missing track skips the replay, but
                // the filter and start still apply.
                val index = playerDelegate.currentIndex.value?.toInt() ?: INITIAL_INDEX
                val track = playerDelegate
                    .tracks
                    .getOrNull(index)
                    ?: return@let
                playerDelegate.playTrack(it, track)
            }
        }
        playerDelegate.setExplicitFilterEnabled(isPlaying)
        if (isExplicit) {
            playerDelegate.api?.b0()?.N()?.start()
        }
        state.value = MusicAction.ExplicitFilter(isPlaying)
    }

    fun updateLyrics(lyrics: PlayerDelegate.LyricsState.LyricsSuccess) {
        // Lyrics from a response that arrives after the track changed are dropped.
        val trackId = playerDelegate.currentPlayable?.y(ContentMappers.trackMapper)?.i0()
        if (trackId == lyrics.trackId) {
            playerDelegate
                .api
                ?.a0()
                ?.F()
                ?.a(lyrics.lyricsId)
        }
    }

    fun stop() {
        if (config.closeOnScenarioFinished) {
            MusicScenarioInformerImpl.i.a.remove(scenarioListener)
        }
        val connectionStatus = helper.api?.x()?.Z()

        // Only the two passive states leave playback running; every other status, including no
        // api, pauses it.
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
            helper.api?.b0()?.N()?.stop()
        }
        // A zero timeout is set when the player must stop on exit or the screen was opened from a
        // link.
        if (config.stopPlayerOnExit || initialDeepLinkProvider.getIntent() != null) {
            pc.a_2.b.a.b()
            pc.g_2.b.a(0L)
        }
        helper.release()
        helper.connection.disconnect(helper.connectionListener)
        playerDelegate.context = null
    }

    /**
     * No error is reported as handled.
     */
    override fun onError(error: Throwable, expected: Boolean, vararg additionalArgs: Any?): Boolean = false

    companion object {
        private const val INITIAL_INDEX = 0
        /**
         * 3_000 ms per seek step; the session timeout is 1_800_000 ms.
         */
        private val SEEK_STEP_MILLIS = TimeUnit.SECONDS.toMillis(3)
        private val SESSION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30)
    }

    data class Config(
        val stopPlayerOnExit: Boolean,
        val closeOnScenarioFinished: Boolean,
        val lyricsEnabled: Boolean,
        val hideExplicitLyrics: Boolean,
        val filterExplicitAvailable: Boolean,
    )
}
