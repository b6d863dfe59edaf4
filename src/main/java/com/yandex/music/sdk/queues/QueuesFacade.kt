/*
 * Restores a listening queue through the shared unified-playback supplier and acts on the result.
 * The constructor applies a Config once, under a lock. When a recovery mode is on, that step
 * initializes the shared feature, registers a sync listener with the supplier and creates trackers
 * and observers that call restoreQueue or the fallback path; detach releases all of them and the
 * shared supplier. The supplier's callbacks either replay a restored queue or radio station
 * through PlaybackFacade on the main thread, or start a user radio feed, or tell ControlListener
 * subscribers to unblock or reset. The id of the last uploaded queue is kept so a local queue id
 * can be mapped to a remote one when playback info is built.
 */
package com.yandex.music.sdk.queues

import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.core.view.b_2
import app.music.authorizer.Authorizer
import app.playback.bindings.PlaybackCallbackBinder
import app.playback.bindings.UserStateBinder
import collections.ListenerList
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.network.HttpProvider
import com.yandex.music.sdk.network.MusicSdkNetworkManager
import com.yandex.music.sdk.playerfacade.PlayerFacade2 as PlayerFacade
import com.yandex.music.sdk.radio.currentstation.RadioStationId
import com.yandex.music.sdk.requestdata.RadioRequest
import playback.queue.PlaybackSnapshot as UnifiedPlaybackSnapshot
import com.yandex.music.shared.unified.playback.data.UnifiedQueueContext
import playback.queue.QueueDescriptor as UnifiedQueueDescriptor
import com.yandex.music.shared.unified.playback.data.UnifiedSyncSource
import com.yandex.music.shared.unified.playback.domain.UnifiedPlaybackSupplier
import app.playback.control.ControlListener
import thread.dispatch.MainThreadDispatcher
import lifecycle.Releasable
import app.playback.listeners.PlaybackSwitchTracker
import app.playback.listeners.PlayingStateTracker
import app.playback.listeners.QueueSwitchTracker
import logging.Logger
import auth.observers.ForegroundObserver
import auth.observers.NetworkObserver
import auth.observers.UserObserver
import playback.state.PlaybackContextProvider
import playback.state.PlayerObserverHub
import playback.state.QueueTrackResolver
import sync.SyncListener
import sync.SyncListenerImpl
import app.unified.playback.UnifiedPlaybackFeature
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Owns the recovery wiring for one player; it is configured once at construction and can be
 * applied again after detach.
 */
internal class QueuesFacade(
    initialConfig: Config,

    private val httpProvider: HttpProvider,
    private val userProvider: Authorizer,

    private val playerFacade: PlayerFacade,
    private val playbackFacade: PlaybackFacade,
    private val foregroundState: PlayerObserverHub,
    private val networkManager: MusicSdkNetworkManager,
) {
    /**
     * Null means never applied or detached. applyConfig sets it only when it is null and detach
     * clears it, and the supplier callbacks check it so events that arrive late are ignored.
     */
    private var config: Config? = null

    /**
     * Set only when manualRecovery or triggersRecovery is on; restoreQueue rejects every request
     * while this is null.
     */
    private var supplier: UnifiedPlaybackSupplier? = null

    /**
     * Set to the id of the queue being applied after a restore, and cleared when the player
     * restored itself or on detach.
     */
    @Volatile
    private var queueRemoteId: String? = null

    /**
     * Holds the local internal id and the server id from the latest upload; each new upload
     * replaces the pair.
     */
    @Volatile
    private var uploadedQueue: Pair<String, String>? = null

    // state related to connect protocol
    @Volatile
    internal var connectProtocolUsed = false

    /**
     * Only applyConfig and detach take this lock, so the config, the trigger lists and the
     * listener registration change together.
     */
    internal val lock = ReentrantLock()

    /**
     * Either recovery flag turns on the supplier and the sync trackers. triggersRecovery also adds
     * the network, user and foreground observers. manualRecovery gates restoreIfEnabled and
     * triggerQueueRestored. fallbackToRadio chooses a radio feed over reset() when nothing is
     * restored.
     */
    data class Config(
        val triggersRecovery: Boolean,
        val manualRecovery: Boolean,
        val fallbackToRadio: Boolean,
    )

    /**
     * Lazy, so the network config is read from httpProvider only when a recovery mode first needs
     * the feature initialized.
     */
    private val unifiedFeatureConfig = lazy {
        UnifiedPlaybackFeature.Config(
            UnifiedPlaybackFeature.Config.Network(
                httpProvider.okHttpClient,
                httpProvider.httpConfig.language,
            ),
        )
    }

    private val mainThreadExecutor = MainThreadDispatcher(Looper.getMainLooper())

    /**
     * Builds the playback info passed to supplier.restore; the resolver is given findRemoteId so
     * local queue ids can be turned into uploaded ones.
     */
    private val playbackQueueMapper =
        PlaybackContextProvider(
            playbackFacade,
            QueueTrackResolver(::findRemoteId),
        )

    /**
     * The same instance is added to and removed from the supplier's listeners, so the contains
     * check and the removal depend on its identity.
     */
    private val syncListener: SyncListener = SyncListenerImpl(
        onQueueRestored = ::onQueueRestored,
        onNothingToRestore = ::onNothingToRestore,
        onQueueUploaded = ::onQueueUploaded,
        onSkipRestore = ::onSkipRestore,
    )

    /**
     * Subscribers get setBlocked(false) when playback resumes or a restore applies,
     * setBlocked(true) after the radio fallback succeeds, and reset() when nothing is restored and
     * there is no fallback.
     */
    val notifier = ListenerList<ControlListener>()

    /**
     * Called by the sync trackers. A sync request goes through restoreIfEnabled and so needs
     * manualRecovery, while a resume request calls restoreQueue directly; the trigger name is
     * added to the log label.
     */
    private val queueEventsListener = object : QueueEventsListener {
        override fun onWantSync(trigger: String, force: Boolean) {
            restoreIfEnabled("local-sync-trigger-$trigger", force)
        }

        override fun onWantResume(trigger: String, force: Boolean) {
            restoreQueue("local-restore-trigger-$trigger", force)
        }

        override fun onPlaybackStopped(trigger: String) {
            notifier.notify { setBlocked(false) }
        }
    }

    /**
     * The network, user and foreground observers call this with force set to true, which skips the
     * precondition checks in restoreQueue.
     */
    private val restoreCallback: QueueRestoreCallback = QueueRestoreCallback {
        restoreQueue("external-restore-trigger", true)
    }

    /**
     * The user-state and playback-callback bindings go straight to the nothing-to-restore
     * handling, without asking the supplier.
     */
    private val fallbackCallback: FallbackCallback = FallbackCallback {
        onNothingToRestore()
    }

    private val syncTriggers = mutableListOf<Releasable>()
    private val manualTriggers = mutableListOf<Releasable>()
    private val fallbackTriggers = mutableListOf<Releasable>()

    private val fallbackContentLauncher: FallbackContentLauncher = FallbackContentLauncher(httpProvider, playbackFacade)

    init {
        // Set on the shared feature each time a facade is constructed, before the first config is
        // applied.
        UnifiedPlaybackFeature.debugMode = false
        applyConfig(initialConfig)
    }

    internal fun applyConfig(config: Config) {
        lock.withLock {
            // Every call after the first, until detach, returns here without changes.
            if (this.config != null) {
                return
            }
            this.config = config

            if (config.manualRecovery || config.triggersRecovery) {
                // init must run before the supplier is read. check throws IllegalStateException if
                // init did not mark the feature initialized, and the !! throws if no supplier was
                // set.
                UnifiedPlaybackFeature.INSTANCE.init(unifiedFeatureConfig.value)
                val supplier = UnifiedPlaybackFeature.lock.withLock {
                    check(UnifiedPlaybackFeature.initialized) { "Unified Playback Feature must be initialized first" }
                    UnifiedPlaybackFeature.supplier!!
                }
                this.supplier = supplier
                val supplierListeners = supplier.listeners.items
                // The supplier is shared, so this avoids adding the same listener twice.
                if (!supplierListeners.contains(syncListener)) {
                    supplierListeners.add(syncListener)
                }

                syncTriggers += PlayingStateTracker(playerFacade, playbackFacade, queueEventsListener)
                syncTriggers += PlaybackSwitchTracker(playerFacade, playbackFacade, queueEventsListener)
                syncTriggers += QueueSwitchTracker(playerFacade, playbackFacade, queueEventsListener)

                fallbackTriggers += UserStateBinder(userProvider, fallbackCallback)
                fallbackTriggers += PlaybackCallbackBinder(playbackFacade, fallbackCallback)
            }

            // Example: Config(false, true, false) gets the supplier, the sync trackers and the
            // fallback bindings, but none of these observers.
            if (config.triggersRecovery) {
                manualTriggers += NetworkObserver(networkManager, restoreCallback)
                manualTriggers += UserObserver(userProvider, restoreCallback)
                manualTriggers += ForegroundObserver(foregroundState, restoreCallback)
            }
        }
    }

    /**
     * Does nothing when no config is applied. Each trigger is released and its list cleared, so a
     * later applyConfig starts with empty lists.
     */
    internal fun detach() {
        lock.withLock {
            if (config == null) {
                return
            }
            config = null

            syncTriggers.forEach(Releasable::release)
            syncTriggers.clear()
            manualTriggers.forEach(Releasable::release)
            manualTriggers.clear()
            fallbackTriggers.forEach(Releasable::release)
            fallbackTriggers.clear()

            supplier?.listeners?.items?.remove(syncListener)
            supplier = null

            queueRemoteId = null
            uploadedQueue = null

            // Clearing the initialized flag and releasing the supplier makes a later applyConfig
            // run init again.
            UnifiedPlaybackFeature.lock.withLock {
                if (UnifiedPlaybackFeature.initialized) {
                    UnifiedPlaybackFeature.initialized = false
                    UnifiedPlaybackFeature.supplier?.release()
                    UnifiedPlaybackFeature.supplier = null
                }
            }
        }
    }

    /**
     * Returns false without trying when manualRecovery is off or the facade is detached.
     */
    internal fun restoreIfEnabled(
        trigger: String,
        forceCheck: Boolean
    ): Boolean =
        if (config?.manualRecovery == true) {
            restoreQueue(trigger, forceCheck)
        } else false

    /**
     * Ignored unless manualRecovery is on: true unblocks subscribers, false resets them.
     */
    fun triggerQueueRestored(restored: Boolean) {
        if (config?.manualRecovery != true) {
            return
        }
        if (restored) {
            notifier.notify { setBlocked(false) }
        } else {
            notifier.notify { reset() }
        }
    }

    /**
     * Return true if restore allowed and supplier is active
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun restoreQueue(
        trigger: String,
        forceCheck: Boolean,
    ): Boolean {
        // Unforced requests pass four checks in this order, and the first one that fails returns
        // false: the connect protocol is not in use, the user has a subscription, no other
        // playback is requested, and the host is in the foreground. A forced request only needs
        // the supplier check.
        if (!forceCheck) {
            if (connectProtocolUsed) {
                Logger.info("[681] restore(trigger=$trigger) rejected: connect protocol is used instead")
                return false
            }

            val user = userProvider.getCurrentUser()
            if (user == null || !user.hasSubscription) {
                Logger.info("[681] restore(trigger=$trigger) rejected: user with subscription required")
                return false
            }

            val requested = playbackFacade.activePlaybackId
            if (requested != null) {
                Logger.info("[681] restore(trigger=$trigger) rejected: another playback requested $requested")
                return false
            }

            if (!foregroundState.connected) {
                Logger.info("[681] restore(trigger=$trigger) rejected: host-app not in foreground")
                return false
            }
        }

        // A local copy, so the null check and the restore call use the same instance even if
        // detach clears the field in between.
        val supplier = supplier
        if (supplier == null) {
            b_2.a("[681] save(trigger=$trigger) rejected: no supplier", null, 2)
            return false
        }

        Logger.debug("[681] restore(trigger=$trigger)")

        // The playing flag tells the supplier whether the player is running; the result is
        // whatever the supplier's restore returns.
        val playbackInfo = playbackQueueMapper.createPlaybackInfo()
        val playing = playerFacade.isPlaying()

        return supplier.restore(playbackInfo, playing)
    }

    /**
     * Only answers for the latest upload. Example: with the pair ("q1", "r9"), "q1" maps to "r9"
     * and any other id maps to null.
     */
    private fun findRemoteId(localId: String): String? =
        uploadedQueue
            ?.takeIf { (queueId, _) -> queueId == localId }
            ?.second

    private fun onSkipRestore() {
        Logger.info("onQueueRestore skipped")
    }

    private fun onQueueRestored(
        queueDescriptor: UnifiedQueueDescriptor,
        source: UnifiedSyncSource
    ) {
        // Ignored when detached. The listener is registered only when a recovery flag is on, so
        // reaching the else branch is only logged.
        config?.let { config ->
            if (config.triggersRecovery || config.manualRecovery) {
                mainThreadExecutor.callOnMainThread {
                    // A PLAYER source means the player already holds the queue, so the ids are
                    // cleared and controls unblocked; storage and server results are replayed.
                    when (source) {
                        UnifiedSyncSource.PLAYER -> onQueueRestoredByPlayer()
                        UnifiedSyncSource.LOCAL_STORAGE,
                        UnifiedSyncSource.REMOTE_SERVER ->
                            queueDescriptor.onQueueRequestedToApply(source)
                    }
                }
            } else {
                b_2.a("onQueueRestored callback invoked while config prohibits it", null, 2)
            }
        }
    }

    /**
     * With fallbackToRadio on and a logged-in user, a radio feed tagged with the user's uid is
     * started; with no user nothing happens. Without fallbackToRadio, subscribers are reset.
     */
    private fun onNothingToRestore() {
        config?.let { config ->
            when {
                config.triggersRecovery || config.manualRecovery -> {
                    if (config.fallbackToRadio) {
                        val user = userProvider.getCurrentUser()
                        if (user != null) {
                            val from = "radio-feed-user-${user.uid}-autopause"
                            fallbackContentLauncher.fallbackToRadio(from, false, null, object : FallbackContentLauncher.Listener {
                                override fun onSuccess(request: RadioRequest) {
                                    // Success reports the autopause with the station id and blocks
                                    // controls; an error is only reported and leaves controls
                                    // unchanged. onStart does nothing.
                                    QueuesAutopauseEvent.reportAutopause(from, request.stationId)
                                    notifier.notify { setBlocked(true) }
                                }

                                override fun onError(
                                    request: RadioRequest,
                                    error: ContentControlEventListener.ErrorType
                                ) {
                                    QueuesAutopauseEvent.reportAutopauseError(from, request.stationId, error)
                                }

                                override fun onStart(request: RadioRequest) {
                                }
                            })
                        }
                    } else {
                        notifier.notify { reset() }
                    }
                }
                else -> b_2.a("onQueueRestored callback invoked while config prohibits it", null, 2)
            }
        }
    }

    private fun onQueueUploaded(
        queue: UnifiedPlaybackSnapshot,
        localQueue: Boolean,
        id: String
    ) {
        // Only recorded while configured; the localQueue flag plays no part.
        if (config != null) {
            uploadedQueue = Pair(queue.internalId, id)
        }
    }

    private fun onQueueRestoredByPlayer() {
        queueRemoteId = null
        notifier.notify { setBlocked(false) }
    }

    /**
     * Records the remote id before applying. Both variants share one listener that unblocks on
     * success and logs a warning on error.
     */
    private fun UnifiedQueueDescriptor.onQueueRequestedToApply(queueKind: UnifiedSyncSource) {
        queueRemoteId = queue.id

        val listener = doOnErrorWrapper { error ->
            Logger.warn(
                "failed($error, error_code=${error.ordinal}) to apply " +
                        "restored ${queue.context} from $queueKind"
            )
        }

        Logger.tag("PlaybackFacade")
        Logger.info("queue restored ${queue.context}")

        when (this) {
            is UnifiedQueueDescriptor.Playback -> {
                val playbackRequest = UnifiedPlaybackRequestFactory.playbackRequestOf(this)
                // If the factory returns null, nothing plays and the listener is never called.
                if (playbackRequest != null) {
                    playbackFacade.playQueue(
                        playbackRequest,
                        playbackQueue.tracks.map { it.from },
                        true,
                        listener
                    )
                }
            }
            is UnifiedQueueDescriptor.Station -> {
                val context = queue.context
                // a radio context id holds two parts separated by ':'
                val idParts = when (context.type) {
                    UnifiedQueueContext.Type.PLAYLIST,
                    UnifiedQueueContext.Type.ALBUM,
                    UnifiedQueueContext.Type.ARTIST,
                    UnifiedQueueContext.Type.CHART,
                    UnifiedQueueContext.Type.FEED_EVENT,
                    UnifiedQueueContext.Type.GENRE_TOP,
                    UnifiedQueueContext.Type.SEARCH,
                    UnifiedQueueContext.Type.CACHED,
                    UnifiedQueueContext.Type.MY_MUSIC,
                    UnifiedQueueContext.Type.META_TAG,
                    UnifiedQueueContext.Type.VARIOUS,
                    UnifiedQueueContext.Type.UNAVAILABLE -> null
                    // Example: "a:b" gives Pair("a", "b"); "a" alone gives null; "a:b:c" keeps
                    // only "a" and "b". Every non-radio type gives null.
                    UnifiedQueueContext.Type.RADIO -> context.id
                        ?.split(":")
                        ?.takeIf { it.size > 1 }
                        ?.let { Pair(it[0], it[1]) }
                }
                // An invalid id is logged and no radio request is built, so nothing plays for this
                // descriptor.
                val stationId = if (idParts == null) {
                    b_2.a("Got radio context ${queue.context} with invalid id", null, 2)
                    null
                } else {
                    val (first, second) = idParts
                    RadioStationId(first, second)
                }
                // The request carries the station queue's from value, so the restored station
                // keeps its source tag.
                val radioRequest = stationId?.let { RadioRequest(it, false, stationQueue.from) }
                if (radioRequest != null) {
                    playbackFacade.playRadio(
                        radioRequest,
                        true,
                        listener
                    )
                }
            }
        }
    }

    /**
     * Wraps an error-only lambda in a full ContentControlEventListener; success always unblocks
     * the subscribers.
     */
    private fun doOnErrorWrapper(
        action: (error: ContentControlEventListener.ErrorType) -> Unit
    ) = object : ContentControlEventListener {
        override fun onSuccess() {
            notifier.notify { setBlocked(false) }
        }

        override fun onError(error: ContentControlEventListener.ErrorType) = action.invoke(error)
    }
}
