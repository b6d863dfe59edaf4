/*
 * Starts queue and radio playback, either on the local player or by handing the selection to a
 * Connect playback, and keeps track of which request is currently loading. playQueue and playRadio
 * both go through withActivePlayback, which looks at the active handle under the lock and picks
 * the local or the Connect branch. startRequestTracking and stopRequestTracking frame each
 * request: currentPlaybackId holds the newest one and tracking listeners hear each change.
 * replacePlayback swaps the active handle and releases the old handle and any cached radio, and
 * playback listeners are told whenever the kind of playback switches.
 */
package com.yandex.music.sdk.facade

import app.music.authorizer.Authorizer
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.contentcontrol.ContentControl
import com.yandex.music.sdk.contentcontrol.ContentControl.Result.LandingResult
import com.yandex.music.sdk.contentcontrol.ContentControl.Result.TracksResult
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener.ErrorType
import com.yandex.music.sdk.contentcontrol.analytics.ContentEvent
import com.yandex.music.sdk.engine.frontend.core.HostMusicSdkConfig
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.mediadata.content.PlaybackDescription
import com.yandex.music.sdk.playback.Playback
import com.yandex.music.sdk.playback.PlaybackId
import com.yandex.music.sdk.playback.conductor.ConductorPlayerListener
import com.yandex.music.sdk.playback.conductor.PlaybackConductor
import com.yandex.music.sdk.playback.conductor.RepeatMode
import com.yandex.music.sdk.queues.FallbackContentLauncher
import com.yandex.music.sdk.network.HttpProvider
import com.yandex.music.sdk.radio.Radio
import com.yandex.music.sdk.radio.RadioManager
import com.yandex.music.sdk.radio.RadioTrackMapper
import com.yandex.music.sdk.requestdata.PlaybackRequest
import com.yandex.music.sdk.requestdata.RadioRequest
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import player.gate.CloseableGate
import player.gate.PendingGate
import playback.control3.PlaybackHandle
import playback.control3.PlaybackVisitor
import logging.Logger
import app.music.util.MusicHelpers
import playback2.MusicTrack
import collections.ListenerList
import playbacklisteners.PlaybackChangeListener
import app.playback.connect.PlaybackIdListener
import app.playback.connect.RadioRequestListener
import app.playback.queue.QueueManager
import app.playback.bridge.PlayAudioBridge as PlaybackControllerDependencies
import app.radio.RadioPlaybackController
import app.coroutines.CoroutineScopes2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** Hands a selection to the passive playback's action collectors; one past the buffer is dropped. */
private class ConnectActionChannel(private val actions: MutableSharedFlow<ConnectPlayback.PlayerAction>) {
    /**
     * The Boolean from tryEmit is not checked, so dispatch never suspends and the caller is not
     * told whether the action was buffered.
     */
    fun dispatch(action: ConnectPlayback.PlayerAction) {
        actions.tryEmit(action)
    }
}

/**
 * Each access wraps the same _actions flow in a new wrapper that holds no state of its own.
 */
private val ConnectPlayback.actionChannel get() = ConnectActionChannel(_actions)

/**
 * This object, SwitchToPlaybackNotifier and SwitchToRadioPlaybackNotifier all make the same
 * onPlaybackChanged call; each one is passed to ListenerList.notify as the action to run on every
 * listener.
 */
private object SwitchToConnectNotifier : (PlaybackChangeListener) -> Unit {
    override fun invoke(p1: PlaybackChangeListener) = p1.onPlaybackChanged()
}

private object SwitchToPlaybackNotifier : (PlaybackChangeListener) -> Unit {
    override fun invoke(p1: PlaybackChangeListener) = p1.onPlaybackChanged()
}

internal object SwitchToRadioPlaybackNotifier : (PlaybackChangeListener) -> Unit {
    override fun invoke(p1: PlaybackChangeListener) = p1.onPlaybackChanged()
}

private class SwitchToConnectCallback(
    private val playbackFacade: PlaybackFacade,
) : (PlaybackId?) -> Unit {
    /**
     * Listeners first hear that playback changed. For a non-null id, tracking then starts and
     * stops straight away, so tracking listeners get onPlaybackSet followed by
     * onPlaybackChanged(id, false), and currentPlaybackId is cleared if it still equals that id.
     */
    override fun invoke(playbackId: PlaybackId?) {
        with(playbackFacade) {
            playbackListeners.notify(SwitchToConnectNotifier)
            playbackId?.let {
                startRequestTracking(it)
                stopRequestTracking(it, removed = true, play = false)
            }
        }
    }
}

internal class PlaybackFacade(
    private val config: HostMusicSdkConfig,
    private val userProvider: Authorizer,
    val playbackProvider: PlaybackProvider,
    private val contentControl: ContentControl,
    private val httpProvider: HttpProvider
) {
    /**
     * Taken by withActivePlayback, startRequestTracking and stopRequestTracking. Because it is
     * reentrant, the callbacks that withActivePlayback runs while holding it can call the tracking
     * methods, which lock again.
     */
    @JvmField val lock = ReentrantLock()
    private val scopeHolder: CloseableGate = PendingGate()
    val scope = CoroutineScopes2.createScope(scopeHolder, mainDispatcher)
    /**
     * The newest request being loaded. A finished queue load compares against it to decide whether
     * its result is stale.
     */
    @JvmField var currentPlaybackId: PlaybackId? = null
    /**
     * The handle that withActivePlayback inspects. It is swapped only through replacePlayback,
     * which releases the previous one.
     */
    @JvmField var activePlayback: PlaybackHandle? = null
    /**
     * A radio built by playRadio when the active handle is not a Radio. It is kept beside
     * activePlayback and is released and cleared on replacePlayback.
     */
    @JvmField var radioPlayback: Radio? = null

    val contentEvent = ContentEvent()
    /**
     * lazy defers the launcher until first access, after construction has finished.
     */
    val fallbackContentLauncher = lazy { FallbackContentLauncher(httpProvider, this) }
    /**
     * Delegates to the public Lazy above, so callers can check isInitialized() on it without
     * creating the launcher.
     */
    val fallbackLauncher: FallbackContentLauncher by fallbackContentLauncher

    @JvmField val playbackListeners = ListenerList<PlaybackChangeListener>()
    private val trackingListeners = ListenerList<PlaybackIdListener>()
    /**
     * Reset to NONE when a queue or radio request starts, and read after the queue's metadata
     * fetch. A value set in between overrides the request's play flag.
     */
    @Volatile @JvmField
    var forcePlayback: ForcePlayback = ForcePlayback.NONE
    val providers = ConcurrentHashMap<MusicSdkPlaybackProvider.Type, MusicSdkPlaybackProvider>()

    /**
     * Read without taking the lock.
     */
    val activePlaybackId: PlaybackId?
        get() = activePlayback?.playbackId

    fun addTrackingListener(listener: PlaybackIdListener) {
        with(trackingListeners) {
            // A listener already in the list is not added a second time.
            if (listener !in items) items.add(listener)
        }
    }

    fun removeTrackingListener(listener: PlaybackIdListener) {
        trackingListeners.items.remove(listener)
    }

    fun withActivePlayback(
        forceLocalPlayer: Boolean,
        onPlayback: (PlaybackHandle?) -> Unit,
        onConnect: (ConnectPlayback) -> Unit
    ) = lock.withLock {
        // With no active handle, the local branch runs with null. The return value of the chosen
        // callback becomes the result of this method.
        val activePlayback = activePlayback ?: return@withLock onPlayback(null)
        activePlayback.accept(object : PlaybackVisitor<Unit> {
            // Local playback and radio both take the local branch. Only a Connect playback can
            // reach onConnect.
            override fun visitPlayback(playback: Playback) = onPlayback(playback)
            override fun visitRadio(radio: Radio) = onPlayback(radio)
            override fun visitConnect(playback: ConnectPlayback) = when {
                // A forced local player bypasses the Connect playback.
                forceLocalPlayer -> onPlayback(null)
                else -> onConnect(playback)
            }
        })
    }

    fun playQueue(
        request: PlaybackRequest,
        trackFromIds: List<String>?,
        forceLocalPlayer: Boolean,
        listener: ContentControlEventListener
    ) {
        val playbackId = PlaybackId.PlaybackQueueId(request.contentId)
        // Everything below runs in a coroutine on the main dispatcher, so playQueue returns before
        // any metadata is fetched.
        scope.launch {
            forcePlayback = ForcePlayback.NONE
            startRequestTracking(playbackId)

            val contentId = request.contentId
            val fromId = request.fromId
            val user = userProvider.currentUser
            contentEvent.reportPlay(contentId.id, fromId, user)

            // Each content kind has its own fetch. The tracks variant takes per-track origin ids,
            // with an empty list when none are given; the others take the request's custom track
            // list.
            val result = when (contentId) {
                is ContentId.TracksId -> {
                    contentControl.fetchTracksMeta(contentId, request.analyticsOptions, trackFromIds.orEmpty())
                }

                is ContentId.AlbumId -> {
                    contentControl.fetchAlbumMeta(contentId, request.analyticsOptions, request.customTrackList)
                }

                is ContentId.ArtistId -> {
                    contentControl.fetchArtistMeta(contentId, request.analyticsOptions, request.customTrackList)
                }

                is ContentId.PlaylistId -> {
                    contentControl.fetchPlaylistMeta(contentId, request.analyticsOptions, request.customTrackList)
                }
            }

            when (result) {
                is TracksResult.Success -> {
                    val tracks = result.tracks
                    // The first argument is forwarded as the play flag to tracking listeners. The
                    // second is true when the queue was applied: that reports play success with
                    // the track count and calls onSuccess. false yields DATA_ERROR.
                    val onRequestCompleted = { isPlay: Boolean, isKnownError: Boolean ->
                        stopRequestTracking(playbackId, removed = true, play = isPlay)

                        if (isKnownError) {
                            contentEvent.reportPlaySuccess(contentId.id, fromId, user, tracks.size)
                            listener.onSuccess()
                        } else {
                            listener.onError(ErrorType.DATA_ERROR)
                        }
                    }

                    // Example: with SHOULD_STOP, a request with play = true is copied with play =
                    // false before it is applied or dispatched.
                    val tuneRequest = when (forcePlayback) {
                        ForcePlayback.NONE -> request
                        ForcePlayback.SHOULD_PLAY -> request.copy(play = true)
                        ForcePlayback.SHOULD_STOP -> request.copy(play = false)
                    }

                    val currentPlaybackId = currentPlaybackId
                    // If another request started tracking during the fetch, this result is not
                    // applied but still completes as success. For example, album A loads, playlist
                    // B starts, then A finishes: currentPlaybackId is B, so A only reports. A null
                    // id means nothing newer is pending.
                    when {
                        currentPlaybackId == null || playbackId == currentPlaybackId -> {
                            // ok
                        }

                        else -> {
                            Logger.tag("PlaybackFacade")
                            Logger.w("queue loading finished $playbackId, but another active $currentPlaybackId")
                            return@launch onRequestCompleted(tuneRequest.play, true)
                        }
                    }

                    // Local branch: an existing Playback is reused. Otherwise, when the handle is
                    // null, a Radio, or a Connect handle bypassed by forceLocalPlayer, a new
                    // conductor and Playback are built. This runs under the lock, and
                    // replacePlayback releases the old handle and any cached radio before playback
                    // listeners are told.
                    withActivePlayback(forceLocalPlayer, { playbackHandle ->
                        val playback = playbackHandle as? Playback ?: run {
                            val conductor = PlaybackConductor(
                                playbackProvider.authorizer,
                                playbackProvider.playerFacade,
                                playbackProvider.preferences.playerControlsPreferences,
                                config.autoFlowEnabled,
                                playbackProvider.accessController
                            )
                            Playback(
                                playbackProvider.playerFacade,
                                conductor,
                                PlaybackControllerDependencies(conductor, playbackProvider.playerFacade, playbackProvider.playAudioReporter)
                            ).also {
                                replacePlayback(it)
                                playbackListeners.notify(SwitchToPlaybackNotifier)
                            }
                        }

                        // The Connect branch below completes as success right after dispatching,
                        // without waiting for the remote side.
                        playback.applyQueue(tuneRequest, result.entity, tracks) { onRequestCompleted(tuneRequest.play, it) }
                    }, { playback ->
                        playback.actionChannel.dispatch(
                            ConnectPlayback.PlayerAction.TrackSelection.QueueSelection(
                                request = tuneRequest,
                                tracks = tracks
                            )
                        )
                        onRequestCompleted(tuneRequest.play, true)
                    })
                }

                is TracksResult.Error -> {
                    stopRequestTracking(playbackId, removed = false)
                    listener.onError(result.error)
                }
            }
        }
    }

    private fun Playback.applyQueue(
        request: PlaybackRequest,
        description: PlaybackDescription,
        tracks: List<MusicTrack>,
        onComplete: (Boolean) -> Unit,
    ) {
        conductor.run {
            // null when the position is outside the list.
            playingTrack = tracks.getOrNull(request.position)
            contentId = request.contentId

            val queueManager = queueManager
            // For example, position 5 with 3 tracks gives null, so an unshuffled cursor starts at
            // 0 and no start track is passed to the shuffle.
            val startTrackIndex = request.position.takeIf { it in tracks.indices }
            val defaultShuffle = queueManager.availability()
            // The request's explicit choice wins, then the queue manager's availability, then no
            // shuffle.
            val shuffleQueue = request.shuffle ?: defaultShuffle ?: false
            val shuffledTracks = tracks.takeIf { shuffleQueue }
            // The id comes from a shared counter, so each queue built here gets a new suffix. A
            // shuffled order is made only when shuffle is on.
            queueManager.queue = QueueManager.Queue(
                "playback_${QueueManager.Queue.idCounter.getAndIncrement()}",
                tracks,
                shuffledTracks?.let { MusicHelpers.shuffleTracks(it, startTrackIndex?.let { tracks[it] }) },
                description,
                queueManager.buildTrackInfo(tracks, description),
            )

            // The index is set only for an unshuffled queue. A shuffled cursor keeps the position
            // that createCursor gives it.
            val cursor = queueManager.queue.createCursor().apply {
                if (!shuffleQueue) setIndex(startTrackIndex ?: 0)
            }

            // The repeat mode steps from the cursor. A null result means no playable candidate, so
            // the player is loaded with nothing, listeners get setShuffle(false) and the caller gets
            // DATA_ERROR.
            val lastGoodTrackAndCursor = findCandidate(cursor, RepeatMode::next, trackToPlay = null)

            if (lastGoodTrackAndCursor != null) {
                // onComplete goes to applyCursor, so the caller's completion comes from there:
                // true on this branch, false on the other.
                applyCursor(cursor) { onComplete(true) }

                val callback = ConductorPlayerListener(playerFacade, request, conductor, lastGoodTrackAndCursor)
                startPlayback(lastGoodTrackAndCursor, true, callback)
            } else {
                applyCursor(cursor) { onComplete(false) }

                playerFacade.load(null, false, null)
                listeners.notify { setShuffle(false) }
            }
        }
    }

    fun playRadio(
        request: RadioRequest,
        forceLocalPlayer: Boolean,
        listener: ContentControlEventListener
    ) {
        forcePlayback = ForcePlayback.NONE
        // Unlike playQueue, the local branch runs at once on the calling thread while the lock is
        // held; only the Connect branch is launched.
        withActivePlayback(forceLocalPlayer, { playbackHandle ->
            val forcePlayback = { forcePlayback }
            val activeRadio = playbackHandle as? Radio
            // An active radio is preferred, then the cached standalone radio, and only then a new
            // RadioManager.
            val radio = activeRadio ?: radioPlayback ?: RadioManager(
                playbackProvider.radioStateFlow.value,
                playbackProvider.playerFacade,
                playbackProvider.authorizer,
                playbackProvider.accessNotifier,
                playbackProvider.accessController,
                playbackProvider.eventRegistry,
                RadioPlaybackController(
                    playbackProvider.playerFacade,
                    playbackProvider.playAudioReporter
                ),
                com.google.firebase.crashlytics.internal.common.d_2(forcePlayback),
                playbackProvider.rotorRepository,
                // A null event with bit 0x200 of the defaults gives the radio a new ContentEvent.
                null,
                0x200
            )
            // A new radio is cached but not made the active handle, so the current local playback
            // stays in place.
            if (activeRadio == null && radioPlayback == null) radioPlayback = radio

            val playbackId = PlaybackId.PlaybackRadioId(request.stationId)
            // Tracking starts here, and the tracking is handed to RadioRequestListener along with
            // the caller's listener. The Connect branch below does no tracking.
            startRequestTracking(playbackId)

            radio.start(request, RadioRequestListener(this, playbackId, listener, request))
        }, { remotePlayback ->
            scope.launch {
                // Builds the station key as the station type and tag joined by a colon.
                val requestId = with(request.stationId) { "$stationType:$tag" }
                val radioState = playbackProvider.prepareRadioState(listOf(requestId), request.initialTrackId) ?: run {
                    listener.onError(ErrorType.IO_ERROR)
                    return@launch
                }

                val radioQueue = radioState.queue
                val radioTrackIds = radioQueue.items
                    .map { RadioTrackMapper.mapTrack(it.track, request.fromId).trackId }
                // One origin id per track, all equal to the request's fromId, so this list matches
                // radioTrackIds in length.
                val trackFromIds = radioTrackIds
                    .map { request.fromId }

                val result = contentControl.fetchRadioMeta(
                    request.stationId,
                    request.analyticsOptions,
                    radioTrackIds,
                    trackFromIds,
                )

                // Results that are neither success nor error are dropped silently. Selection
                // always starts at the first track.
                if (result is LandingResult.Success) {
                    remotePlayback.actionChannel.dispatch(
                        ConnectPlayback.PlayerAction.TrackSelection.RadioSelection(
                            request = request,
                            station = MusicHelpers.toStationItem(result.entity, request.aliceSessionId),
                            tracks = result.tracks,
                            currentTrackPosition = 0,
                        )
                    )
                } else if (result is LandingResult.Error) {
                    listener.onError(result.error)
                }
            }
        })
    }

    fun startRequestTracking(playbackId: PlaybackId) {
        // Only the id is set under the lock. Listeners are notified outside it unless the caller
        // already holds the lock, as in playRadio.
        lock.withLock { currentPlaybackId = playbackId }

        trackingListeners.notify { onPlaybackSet(playbackId) }
    }

    fun stopRequestTracking(playbackId: PlaybackId, removed: Boolean, play: Boolean = false) {
        lock.withLock {
            // The id is cleared only when it still matches, so finishing an older request does not
            // wipe the id of a newer one. Listeners are notified either way.
            if (currentPlaybackId == playbackId) {
                currentPlaybackId = null
            }
        }

        when {
            // removed selects onPlaybackChanged, which carries the play flag; otherwise
            // onPlaybackCleared is sent, as after a failed fetch.
            removed -> trackingListeners.notify { onPlaybackChanged(playbackId, play) }
            else -> trackingListeners.notify { onPlaybackCleared(playbackId) }
        }
    }

    fun replacePlayback(playback: PlaybackHandle?) {
        Logger.tag("PlaybackFacade")
        // The identity hash tells apart instances of the same class in the log.
        Logger.i("Replace active playback: ${playback?.let { "${it::class.java.simpleName}(${System.identityHashCode(it)})" }}")
        // This takes no lock itself. In playQueue it runs inside withActivePlayback, so the lock
        // is already held.
        activePlayback?.release()
        activePlayback = playback
        radioPlayback?.release()
        radioPlayback = null
    }

    /**
     * NONE keeps the request's play flag; the other two values force it on or off.
     */
    enum class ForcePlayback {
        NONE, SHOULD_PLAY, SHOULD_STOP
    }

    interface MusicSdkPlaybackProvider {
        val playback: PlaybackHandle
        val type: Type

        /**
         * CONNECT is the only type declared.
         */
        enum class Type {
            CONNECT
        }
    }
}
