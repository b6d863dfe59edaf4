/*
 * Runs one radio session: it loads a station, starts the radio session source and turns each ready
 * radio state into a queue, listener notifications and a track loaded into the player. Control
 * comes in through the Radio methods, which check permissions and available actions before sending
 * navigation requests to the next-track controller or like and dislike operations to a shared
 * flow. Coroutines in one scope tied to the subscriptions gate collect the radio state, those
 * operations and player progress. The start method must run before state arrives, because mapping
 * reads the current station for analytics, and a close action on the gate resets all session
 * fields.
 */
package com.yandex.music.sdk.radio

import android.os.Looper
import androidx.core.view.b_2
import app.music.authorizer.Authorizer
import app.playback4.ConnectPlaybackVisitor
import playback.control3.PlaybackVisitor
import com.google.firebase.crashlytics.internal.common.d_2
import com.yandex.music.sdk.authorizer.AccessLevel
import com.yandex.music.sdk.authorizer.AccessNotifier
import com.yandex.music.sdk.authorizer.GlobalAccessEventListener
import com.yandex.music.sdk.radio.RadioNextController as RadioTracksNavigator
import com.yandex.music.sdk.authorizer.data.Permission
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener
import com.yandex.music.sdk.contentcontrol.analytics.ContentEvent
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.playback.PlaybackId
import com.yandex.music.sdk.playback.conductor.TrackAccessPolicy
import com.yandex.music.sdk.player.Player
import com.yandex.music.sdk.playerfacade.PlaybackCallback
import com.yandex.music.sdk.playerfacade.PlayerEvent
import com.yandex.music.sdk.playerfacade.PlayerFacade2
import com.yandex.music.sdk.playerfacade.playerStateFlow
import com.yandex.music.sdk.radio.currentstation.Station
import com.yandex.music.sdk.requestdata.RadioRequest
import com.yandex.music.sdk.special.SkeletonOfTracks
import com.yandex.music.shared.radio.api.RotorException
import com.yandex.music.shared.radio.api.playback.NextMode
import com.yandex.music.shared.utils.collectIn
import com.yandex.music.shared.utils.coroutines.defaultContext
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import com.yandex.music.shared.utils.handler.GlobalHandler
import config.Const
import player.gate.PendingGate
import app.music.util.MusicHelpers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import collections.ListenerList
import logging.Logger
import media.durationMs
import app.div.MusicUtils.createTrackItem
import playables.getProgressMs
import app.radio.RadioPlaybackController
import radio3.RadioClientComponents
import radio3.RadioClientListener
import app.radio3.RadioState
import retrofit2.HttpException
import app.coroutines.CoroutineScopes2
import radio.station.RadioStationInfo
import playback2.MusicTrack as RadioTrackEntry
import playback2.TrackParameters2
import java.io.IOException
import java.text.ParseException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.ceil
import kotlin.math.roundToLong

class RadioPlaybackImpl(
    private val radioInstancePlayback: RadioClientComponents.RadioRequestComponents,
    private val playerFacade: PlayerFacade2,
    private val authorizer: Authorizer,
    private val accessController: TrackAccessPolicy,
    private val accessNotifier: AccessNotifier,
    val listenerPublisher: ListenerList<RadioListener>,
    private val playbackPlayAudio: RadioPlaybackController,
    private val playbackLifecycleListener: RadioClientListener,
    private val playInterceptor: d_2,
    private val rotorRepository: RotorRepository,
    private val contentEvent: ContentEvent = ContentEvent(),
    private val radioTracksNavigator: RadioTracksNavigator = RadioTracksNavigator(radioInstancePlayback.sessionSource, playerFacade)
) : Radio {

    // Whether playback should start once the next track is prepared.
    private var skipPending = false

    /**
     * Set to "radio_N" only after startRadio is called, returned by getRadioId, and cleared by the
     * close action.
     */
    private var sessionId: String? = null
    /**
     * Filled from the loaded rotor station in start; the state mapping and onRadioTrackChanged
     * read its analytics ids, and onRadioTrackChanged returns early while it is null.
     */
    private var currentStation: RadioStationInfo? = null
    /**
     * Replaced on every ready radio state whose current index is in range, and read by setIndex to
     * decide between next and previous.
     */
    private var queue: RadioPlaybackQueue? = null

    // attractiveness operations
    private val attractivenessOperations = MutableSharedFlow<RadioAttractivenessOperation>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // source of radio state
    private val playbackState = radioInstancePlayback.sessionSource

    /**
     * Gate whose lifetime bounds the scope below; release and a failed start both close it.
     */
    val subscriptions = PendingGate()

    // subscriptions are active during this scope
    private val scope = CoroutineScopes2.createScope(subscriptions, defaultContext)

    /**
     * Starts as EMPTY_ACTIONS; it is set on the main dispatcher from each ready state and reset to
     * EMPTY_ACTIONS by the close action.
     */
    var currentAvailableActions: RadioPlaybackActions by AvailableActionsObserver(EMPTY_ACTIONS, this)

    /**
     * Runs the action only when it is available, and sets skipPending first so the track prepared
     * as a result starts playing.
     */
    fun performIfAvailable(actionAvailability: ActionAvailability, action: () -> Unit) {
        when (actionAvailability) {
            ActionAvailability.AVAILABLE -> {
                skipPending = true
                action()
            }
            ActionAvailability.NOT_AVAILABLE -> {
                Logger.tag(TAG)
                Logger.warn("UI navigation signal, however buttons should not be available")
            }
            ActionAvailability.NOT_AVAILABLE_NO_PERMISSION -> {
                Logger.tag(TAG)
                Logger.info("Navigation not possible due to weak user permissions")
                // Permission is checked before availability, so a user without the skip permission
                // hears about the subscription even when the button itself is disabled.
                accessNotifier.notifyAccessDenied(AccessLevel.SUBSCRIPTION, GlobalAccessEventListener.Reason.RADIO_SKIP)
            }
        }
    }

    override fun <T> accept(visitor: ConnectPlaybackVisitor<T>): T = visitor.onRadioPlayback(this)

    override fun <T> accept(visitor: PlaybackVisitor<T>): T = visitor.visitRadio(this)

    /**
     * Adds a listener only once; repeated calls with the same listener leave the list unchanged.
     */
    override fun addListener(listener: RadioListener) {
        val listeners = listenerPublisher.items
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun getQueue() = queue

    override fun next2() {
        skipPending = true
        attractivenessOperations.tryEmit(RadioAttractivenessOperation.DISLIKE)
    }

    override fun previous2() {
        attractivenessOperations.tryEmit(RadioAttractivenessOperation.LIKE)
    }

    /**
     * Null until a station has loaded and again after the close action.
     */
    override fun getPlaybackId(): PlaybackId? =
        currentStation2?.id?.let(PlaybackId::PlaybackRadioId)

    override fun pause() {
        attractivenessOperations.tryEmit(RadioAttractivenessOperation.UNDO_DISLIKE)
    }

    override fun resume() {
        attractivenessOperations.tryEmit(RadioAttractivenessOperation.UNDO_LIKE)
    }

    override fun isPlaying(): Boolean {
        radioTracksNavigator.request(NextMode.NATURAL)
        return false
    }

    override fun getCurrentStation(): RadioStationInfo? = currentStation

    override fun previous() {
        // Rewinds instead of moving back once playback has passed 3.5 seconds: for example, at
        // 4000 ms the track restarts, while at 2000 ms the previous-track path runs if it is
        // allowed.
        val positionMs: Long? = playerFacade.getProgressMs()
        if (positionMs != null && positionMs >= TimeUnit.SECONDS.toMillis(3) + TimeUnit.MILLISECONDS.toMillis(500)) {
            playerFacade.rewind()
            return
        }
        performIfAvailable(previousAvailability) {
            radioTracksNavigator.flow.tryEmit(RadioTracksNavigator.NextEvent.NoopEvent.INSTANCE)
        }
    }

    override fun getCurrentStation2(): Station? = currentStation?.station

    override fun getAvailableActions2(): RadioPlaybackActions = currentAvailableActions

    override fun start(radioRequest: RadioRequest, listener: ContentControlEventListener) {
        playbackLifecycleListener.onRequestStart(radioInstancePlayback)

        playbackPlayAudio.playerFacade.addListener(playbackPlayAudio.listener)

        // The rotor station is loaded asynchronously, so start returns before the result is
        // reported to the listener.
        val from = radioRequest.fromId
        val dashboardId = radioRequest.dashboardId
        val aliceSessionId = radioRequest.aliceSessionId

        contentEvent.reportPlay("radio", from, authorizer.currentUser)
        scope.launch {
            try {
                val stationItem = MusicHelpers.toStationItem(
                    rotorRepository.loadRotorStation(radioRequest.stationId),
                    aliceSessionId
                )
                // Set before startRadio so that the state mapping, which reads the station for
                // fromId, finds it when the first ready state arrives.
                currentStation = stationItem
                listenerPublisher.notify { onCurrentStationChanged(stationItem) }

                contentEvent.reportPlaySuccess("playRadio", from, authorizer.currentUser, null)
                // Loading nothing on the main thread clears the player before the new session
                // begins.
                withContext(mainDispatcher) {
                    playerFacade.load(null, false, PlaybackCallback.PlaybackCallbacks.NO_OP)
                }

                // Whether the first prepared track plays follows the request's play flag.
                skipPending = radioRequest.play
                // This flag is read and cleared in onPrepared, so it affects only the first
                // prepared track after start.
                playInterceptor.b = true

                // The station is passed as a single "stationType:tag" string, together with an
                // optional initial track id.
                playbackState.startRadio(
                    from,
                    listOf("${radioRequest.stationId.stationType}:${radioRequest.stationId.tag}"),
                    radioRequest.initialTrackId?.fullId,
                    dashboardId,
                    aliceSessionId,
                )

                // The counter lives in the companion, so ids keep increasing across instances: the
                // first session gets radio_1, the next radio_2.
                sessionId = "radio_${sessionCounter.incrementAndGet()}"

                listener.onSuccess()
            } catch (e: RotorException) {
                Logger.tag(TAG)
                Logger.error(e, "Station start failed. Unable to load initial tracks")
                // The error type is chosen from the exception's cause; any other cause, or none,
                // gives UNKNOWN.
                listener.onError(
                    when (e.cause) {
                        is HttpException -> ContentControlEventListener.ErrorType.HTTP_ERROR
                        is IOException -> ContentControlEventListener.ErrorType.IO_ERROR
                        is ParseException -> ContentControlEventListener.ErrorType.DATA_ERROR
                        else -> ContentControlEventListener.ErrorType.UNKNOWN
                    }
                )
                // A failed start closes the gate, the same way release does.
                subscriptions.closeGate()
            }
        }
    }

    override fun release() {
        subscriptions.closeGate()
    }

    override fun getRadioId(): String? = sessionId

    val previousAvailability: ActionAvailability
        get() {
            // Like nextAvailability, this checks the skip permission first and only then checks
            // the prev flag of the current actions.
            if (!accessController.hasPermission(Permission.SKIP_RADIO_WITHOUT_LIMIT)) {
                return ActionAvailability.NOT_AVAILABLE_NO_PERMISSION
            }

            if (!getAvailableActions2().prev) {
                return ActionAvailability.NOT_AVAILABLE
            }
            return ActionAvailability.AVAILABLE
        }

    override fun next() {
        performIfAvailable(nextAvailability) {
            radioTracksNavigator.request(NextMode.SKIP)
        }
    }

    override fun setIndex(index: Int) {
        val currentQueue = queue
        if (currentQueue == null) {
            Logger.debug("radio queue not ready for commands - there is no queue")
            return
        }

        // Indexes outside the queue are ignored without logging.
        if (index < 0 || index >= currentQueue.tracks.size) {
            return
        }

        // Moving forward is checked as a skip and moving back as a previous; for example, with
        // currentIndex 2, index 4 uses nextAvailability, and index 2 returns without doing
        // anything.
        val actionAvailability = when {
            currentQueue.currentIndex < index -> nextAvailability
            currentQueue.currentIndex > index -> previousAvailability
            else -> return
        }

        performIfAvailable(actionAvailability) {
            radioTracksNavigator.flow.tryEmit(RadioTracksNavigator.NextEvent.IndexEvent(index))
        }
    }

    override fun removeListener(listener: RadioListener) {
        listenerPublisher.items.remove(listener)
    }

    val nextAvailability: ActionAvailability
        get() {
            // Without the skip permission the result is NOT_AVAILABLE_NO_PERMISSION even when the
            // skip flag is set.
            if (!accessController.hasPermission(Permission.SKIP_RADIO_WITHOUT_LIMIT)) {
                return ActionAvailability.NOT_AVAILABLE_NO_PERMISSION
            }

            if (!getAvailableActions2().skip) {
                return ActionAvailability.NOT_AVAILABLE
            }
            return ActionAvailability.AVAILABLE
        }

    enum class RadioAttractivenessOperation {
        LIKE, UNDO_LIKE, DISLIKE, UNDO_DISLIKE
    }

    enum class ActionAvailability {
        AVAILABLE, NOT_AVAILABLE, NOT_AVAILABLE_NO_PERMISSION
    }

    companion object {

        private const val TAG = "RadioPlayback"

        /**
         * Holds the actions used before any ready state arrives and after the close action.
         */
        private val EMPTY_ACTIONS = RadioPlaybackActions(false, false, false)

        private val sessionCounter = AtomicLong()

        private fun playbackPositionMs(playerFacade: PlayerFacade2): Long {
            // Converts fractional progress to milliseconds: progress 0.25 of a 180000 ms track
            // gives 45000; with no playable track it gives 0.
            val playable = playerFacade.playable ?: return 0L
            return (playerFacade.progress * playable.durationMs()).roundToLong()
        }
    }

    init {
        // The compareAndSet lets only the first instance that uses a given navigator launch its
        // event loop in this scope; any later one skips the launch.
        if (!radioTracksNavigator.isRequested.compareAndSet(false, true)) {
            b_2.a("RadioTracksNavigator initialized more that once")
        } else {
            // start with lifecycle
            scope.launch {
                radioTracksNavigator.launchIn(this, radioTracksNavigator.flow)
            }
        }

        // Every progress event's position in milliseconds goes to PlaybackPositionCollector, which
        // is bound to this playback.
        playerFacade.playerStateFlow(false)
            .filterIsInstance<PlayerEvent.ProgressEvent>()
            .map { it.position.progressMs }
            .collectIn(scope, PlaybackPositionCollector<Long>(this))

        // Each ready state becomes a pair of the current item and its mapped track; side effects
        // such as the queue update and notifications run inside map, even for states that later
        // turn out to be duplicates.
        val radioTracks = playbackState.state
            .map { state ->
                if (state !is RadioState.Ready) {
                    // States that are not Ready map to null and are dropped by filterNotNull after
                    // the distinct check.
                    return@map null
                }
                // Falls back to "unknown" when no station has been set yet.
                val fromId = currentStation?.analyticsOptions?.fromId ?: run {
                    b_2.a("radio without current station emit state")
                    "unknown"
                }
                val tracks = state.queue.items.map { RadioTrackMapper.mapTrack(it.track, fromId) }
                val currentTrack = RadioTrackMapper.mapTrack(state.current.track, fromId)
                val currentIndex = state.queue.position.index
                // The queue's generation is taken from the position's size value.
                val generation = state.queue.position.size
                val params = state.current.trackParameters.let { TrackParameters2(it.bpm, it.hue, it.energy) }
                // A broken index drops the whole state, so the queue, listeners and actions keep
                // their previous values.
                if (currentIndex !in tracks.indices) {
                    b_2.a("queue state broken currentIndex=$currentIndex is out of ${tracks.indices}")
                    return@map null
                }

                val radioQueue = RadioPlaybackQueue(params, currentIndex, generation, tracks)
                queue = radioQueue

                val playableId = ContentId.TracksId(tracks.map { it.trackId }, ContentId.TracksId.Type.VARIOUS)
                val aliceSessionId = currentStation?.analyticsOptions?.aliceSessionId
                val misaLixQueue = RadioQueueSource(playableId, tracks, fromId, aliceSessionId)

                // Listener notification, audio reporting and the actions update all run on the
                // main dispatcher.
                withContext(mainDispatcher) {
                    listenerPublisher.notify { onQueueChanged(radioQueue) }

                    playbackPlayAudio.listener.catalog = misaLixQueue
                    playbackPlayAudio.listener.startPlayAudio()

                    // The flags come from whether the state has a pending item and a previous
                    // item; the third flag is always false here.
                    currentAvailableActions = RadioPlaybackActions(state.pending != null, state.previous != null, false)
                }

                state.current to currentTrack
            }
            .distinctUntilChanged { old, new ->
                old?.first == new?.first
            }
            .filterNotNull()

        scope.launch {
            // collectLatest cancels an onRadioTrackChanged still in progress when a newer current
            // item arrives.
            radioTracks.collectLatest { (item, track) ->
                val params = item.trackParameters.let { TrackParameters2(it.bpm, it.hue, it.energy) }
                onRadioTrackChanged(track, params, item.track.title)
            }
        }

        scope.launch {
            // The flow keeps one extra item and drops the oldest, so tryEmit never fails;
            // collectLatest also cancels an operation still running when a new one arrives.
            attractivenessOperations.collectLatest { operation ->
                val radioPlayer = radioInstancePlayback.sessionSource
                try {
                    when (operation) {
                        RadioAttractivenessOperation.LIKE -> radioPlayer.like()
                        RadioAttractivenessOperation.UNDO_LIKE -> radioPlayer.undoLike()
                        RadioAttractivenessOperation.UNDO_DISLIKE -> radioPlayer.undoDislike()
                        RadioAttractivenessOperation.DISLIKE -> {
                            // A dislike skips through the navigator when skipping is allowed;
                            // otherwise it only records the dislike at the current position, which
                            // is read on the main dispatcher.
                            when (nextAvailability) {
                                ActionAvailability.AVAILABLE -> {
                                    radioTracksNavigator.request(NextMode.DISLIKE)
                                }
                                ActionAvailability.NOT_AVAILABLE_NO_PERMISSION, ActionAvailability.NOT_AVAILABLE -> {
                                    val currentPlaybackPosition = withContext(mainDispatcher) {
                                        playbackPositionMs(playerFacade)
                                    }
                                    radioPlayer.dislike(currentPlaybackPosition)
                                }
                            }
                        }
                    }
                } catch (e: RotorException) {
                    Logger.tag(TAG)
                    Logger.error(e, "Attitude operation failed")
                }
            }
        }

        subscriptions.runWhenOpen {
            // Resets every session field, so the getters return null or EMPTY_ACTIONS afterwards,
            // and detaches the audio listener added in start.
            val closeAction = {
                // reset playback state
                playbackState.stop(playbackPositionMs(playerFacade))
                skipPending = false
                currentAvailableActions = EMPTY_ACTIONS
                sessionId = null
                currentStation = null
                queue = null
                playbackPlayAudio.playerFacade.removeListener(playbackPlayAudio.listener)
                playbackPlayAudio.reporter.stopListening()
                playbackLifecycleListener.onRequestEnd(radioInstancePlayback)
            }

            // The close action always runs on the main thread: directly when already there, and
            // otherwise posted to the global handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                closeAction()
            } else {
                GlobalHandler.handler.post { closeAction() }
            }
        }
    }

    private suspend fun onRadioTrackChanged(currentTrack: RadioTrackEntry, trackParams: TrackParameters2, title: String?) {
        // Tracks that arrive without a loaded station are ignored.
        val radioId: PlaybackId = currentStation?.station?.id?.let(PlaybackId::PlaybackRadioId) ?: return

        if (Const.Y_DEBUG && title != null) {
            SkeletonOfTracks.open()
            SkeletonOfTracks.write(currentTrack.id, title)
            SkeletonOfTracks.close(SkeletonOfTracks.Method.REPLACE)
        }

        // fast exit
        if (!accessController.canPlayTrack(currentTrack)) {
            radioTracksNavigator.request(NextMode.NATURAL)
            return
        }

        val strip = accessController.isRestrictedForPlayback(radioId, currentTrack)
        // Unrestricted needs either a queue id or the unlimited skip permission, and in both cases
        // the track must not be restricted for playback.
        val unrestrict = (radioId is PlaybackId.PlaybackQueueId || accessController.hasPermission(Permission.SKIP_RADIO_WITHOUT_LIMIT)) &&
                !accessController.isRestrictedForPlayback(radioId, currentTrack)
        val fromId = currentStation?.analyticsOptions?.fromId

        val trackWithParams = createTrackItem(
            currentTrack,
            strip,
            unrestrict,
            trackParams,
            currentTrack.trackId.albumId,
            fromId
        )

        withContext(mainDispatcher) {
            // whether the previous track was left before its end (compared in whole seconds)
            val playable = playerFacade.playable
            var interrupted = false
            if (playable != null) {
                val positionMs = playerFacade.progress * playable.durationMs()
                // Progress is compared in whole seconds: for example, 0.5 of a 200000 ms track
                // gives 100 against 200, so the previous track counts as interrupted, while a
                // track played to its end gives equal values.
                interrupted = ceil(positionMs / 1000).toLong() != ceil(playable.durationMs() / 1000).toLong()
            }

            playerFacade.load(trackWithParams, interrupted, object : PlaybackCallback {
                override fun onPrepared() {
                    // The interceptor is asked only while its flag is set, and the flag is cleared
                    // first, so the forced choice applies to one prepared track.
                    val forcePlayback = if (playInterceptor.b) {
                        playInterceptor.b = false
                        (playInterceptor.a as Function0<*>).invoke() as PlaybackFacade.ForcePlayback?
                    } else {
                        null
                    }
                    // NONE and null both fall back to skipPending; SHOULD_PLAY and SHOULD_STOP
                    // override it.
                    val shouldPlay = when (forcePlayback) {
                        PlaybackFacade.ForcePlayback.NONE -> skipPending
                        PlaybackFacade.ForcePlayback.SHOULD_PLAY -> true
                        PlaybackFacade.ForcePlayback.SHOULD_STOP -> false
                        null -> skipPending
                    }
                    if (shouldPlay) {
                        // Clearing the flag before starting means later naturally prepared tracks
                        // do not auto-start unless a skip or start sets it again.
                        skipPending = false
                        playerFacade.start()
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(error: Player.ErrorType) {
                    // A player error stops playback through the facade.
                    playerFacade.stop(true)
                }
            })
        }
    }
}
