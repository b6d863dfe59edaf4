/*
 * Turns a remote device-control mode on and off, using two flags that a host sets. When both flags
 * are true, syncState registers the remote player and playback providers, marks the queues as
 * using the connect protocol, and starts collecting a combined auth and foreground flow into
 * ConnectStartCollector. It then notifies listeners. When either flag is false, release undoes
 * these steps, stops each running part of the remote client and the connect library, and can reset
 * the queue mode. The initialized flag keeps setup and teardown to one run per transition, and
 * connectToDevice forwards device choices only while it is set.
 */
package com.yandex.music.sdk.connect

import android.content.Context
import app.music.authorizer.Authorizer
import com.media.connect.api.ConnectFactory
import com.yandex.music.sdk.authorizer.userFlow
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType
import com.yandex.music.sdk.connect.data.provider.ConnectPlayerStateProvider
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.connect.model.ConnectRemoteDevice
import com.yandex.music.sdk.contentcontrol.ContentControl
import com.yandex.music.sdk.engine.frontend.core.HostMusicSdkConfig
import com.yandex.music.sdk.facade.InteractionTracker
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.network.HttpProvider
import com.yandex.music.sdk.network.MusicSdkNetworkManager
import com.yandex.music.sdk.playerfacade.SmartPlayerWrapper
import com.yandex.music.sdk.queues.QueuesFacade
import com.yandex.music.sdk.queues.foregroundFlow
import com.yandex.music.shared.utils.collectIn
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import connect.ConnectStartCollector
import connectlib.ConnectLibConfig
import app.coroutines.CoroutineScopes2.createScope
import collections.ListenerList
import player.gate.SwitchableGate
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import logging.Logger
import playback.state.PlayerObserverHub
import app.playback.connect.PlaybackTransitionHandler
import connect.remote.ConnectConfig
import kotlinx.coroutines.flow.distinctUntilChanged as distinctFlow
import kotlinx.coroutines.flow.flowOn as flowOnDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.withLock
import kotlin.properties.Delegates

internal class ConnectFacade(
    private val config: HostMusicSdkConfig,
    private val context: Context,
    private val authorizer: Authorizer,
    private val contentControl: ContentControl,
    private val httpProvider: HttpProvider,
    private val playerWrapper: SmartPlayerWrapper,
    private val playbackFacade: PlaybackFacade,
    private val queuesFacade: QueuesFacade,
    private val interactionTracker: InteractionTracker,
    private val foregroundSource: PlayerObserverHub,
    private val networkManager: MusicSdkNetworkManager,
    private val dependencies: ConnectDependencies,
) {
    /**
     * Set to true only by syncState and to false only by release, both through getAndSet, so
     * repeated calls with the same flags do nothing.
     */
    val initialized = AtomicBoolean(false)

    /**
     * Passed to the scope below. It is reset when the mode is initialized and closed on release,
     * so the scope's work follows that cycle.
     */
    private val startConditions = SwitchableGate(false)

    /**
     * The scope that collects the start-condition flow built in syncState.
     */
    private val scope = createScope(startConditions, mainDispatcher)

    /**
     * Built on first access. It reads incomingStateInterceptor, which is declared later; this
     * works because both are lazy and are only read after construction.
     */
    val remoteClient by lazy {
        ConnectRemoteClient(
            config = config,
            httpProvider = httpProvider,
            interactionTracker = interactionTracker,
            interceptor = incomingStateInterceptor,
            contentControl = contentControl,
            networkManager = networkManager,
            playerFacade = playerWrapper.facade,
            playbackFacade = playbackFacade,
            queuesFacade = queuesFacade,
        )
    }

    private val incomingStateInterceptor by lazy {
        // The facade passes itself to ConnectConfig along with the connect capabilities.
        ConnectConfig(config.connect.capabilities, this)
    }

    /**
     * Every assignment reruns syncState, even one that repeats the current value; the initialized
     * guard makes a repeat harmless.
     */
    var experimentEnabled: Boolean by Delegates.observable(false) { _, _, enabled ->
        ConnectLogTags.facadeTag.log { "experiment: $enabled" }
        syncState(this)
    }
    var hostFeatureEnabled: Boolean by Delegates.observable(false) { _, _, enabled ->
        ConnectLogTags.facadeTag.log { "feature(by host): $enabled" }
        syncState(this)
    }

    /**
     * Built on first access, which builds remoteClient too, because the factory takes its
     * providers. If nothing used it earlier, stopConnect's stop call builds it.
     */
    private val connectImpl by lazy {
        val config2 = config.connect.let {
            // The verbose flag fills three positions; the second is true when either verbose or
            // compact logging is on.
            ConnectLibConfig(
                it.logging.verbose,
                it.logging.run { verbose || compact },
                it.logging.verbose,
                it.capabilities.isEnabled,
                it.redirector.host,
            )
        }

        val factory = ConnectFactory(
            config2,
            context,
            httpProvider.httpClient.authStorage,
            remoteClient.playerStateProvider,
            remoteClient.deviceStateProvider,
            remoteClient.playingStatusProvider,
            remoteClient.connectivityProvider,
            remoteClient.handler,
        )

        factory.build()
    }

    val listeners = ListenerList<StateListener>()

    /**
     * Returns at once unless this call is the one that flips initialized from true to false.
     * silent skips the final queue-mode reset.
     */
    fun release(silent: Boolean) {
        if (!initialized.getAndSet(false)) return
        ConnectLogTags.facadeTag.log { "released" }
        listeners.notify { onStateChanged(false) }

        val playerProvider = remoteClient.playerProvider
        playerWrapper.providers.remove(playerProvider.type)
        // The player wrapper subscribes to availability again after the remote player provider is
        // removed.
        playerWrapper.subscribeToAvailability()

        val playbackProvider = remoteClient.playbackProvider
        val removedProvider = playbackFacade.providers.remove(playbackProvider.type)
        // Only when a provider was really removed: it is logged, and an active ConnectPlayback is
        // handed a transition handler for the playback facade.
        if (removedProvider != null) {
            Logger.tag("PlaybackFacade")
            Logger.log(
                "detached playback provider: " +
                    "${removedProvider.javaClass.simpleName}(${System.identityHashCode(removedProvider)})"
            )
            (playbackFacade.activePlayback as? ConnectPlayback)
                ?.accept(PlaybackTransitionHandler(playbackFacade))
        }

        queuesFacade.connectProtocolUsed = false
        startConditions.closeGate()
        stopConnect()
        if (!silent) applyQueuesMode(false)
    }

    /**
     * Does not check initialized itself; release calls it only after a successful flip.
     */
    fun stopConnect() {
        ConnectLogTags.facadeTag.log { "connect.lib stopped" }

        with(remoteClient) {
            // each part is stopped only if it was still running
            if (lock.withLock {
                    // Reads activeState and clears it under the lock, so only the caller that saw
                    // true runs the teardown block.
                    with(activeState) {
                        value.also { if (it) value = false }
                    }
                }) {

                job.closeGate()

                // Clearing the state makes connectToDevice see no current device.
                stateFlow.value = null

                // The same read-and-clear under the provider's own lock, so its gate and state are
                // reset at most once.
                if (with(playbackProvider) { lock.withLock { active.also { if (it) active = false } } }) {
                    with(playbackProvider) {
                        connectFlag.closeGate()
                        mutableState.value = null
                    }
                }

                // Marks the player provider as not ready and closes its paused gate, but only if
                // it was still connected.
                if (with(playerProvider) { lock.withLock { connected.also { if (it) connected = false } } }) {
                    with(playerProvider) {
                        mutableReady.value = false
                        paused.closeGate()
                    }
                }

                with(handler) {
                    // The handler's state is cleared only if it had been started.
                    if (lock.withLock { started.also { if (it) started = false } }) {
                        mutableState.value = null
                    }
                }

                // The compare-and-set lets the appender be released once at most. runBlocking
                // holds the calling thread until the appender's release returns.
                if (with(appender) { running.compareAndSet(true, false) }) with(appender) {
                    stateFlow.closeGate()
                    runBlocking {
                        release()
                    }
                }
            }
        }


        // Runs even when the remote client was already inactive.
        connectImpl.stop()
    }

    /**
     * Each call stores a newly built IdentityEvent that carries the given trigger.
     */
    fun updatePlayerState(trigger: String) {
        with(remoteClient) {
            playerStateProvider.identityState.value =
                ConnectPlayerStateProvider.IdentityEvent(trigger = trigger)
        }
    }

    fun applyQueuesMode(foreground: Boolean) {
        // With foreground=true the local queue is recovered and no player session is provided.
        // With false, triggersRecovery follows enabledPlaybackRecovery.
        val mode = QueuesFacade.Config(
            triggersRecovery = !foreground && config.queueSync.enabledPlaybackRecovery,
            manualRecovery = foreground,
            fallbackToRadio = config.queueSync.enabledFallbackToRadio,
        )
        // Detach and the new config happen under the queues lock, so other code holding that lock
        // sees them as one step.
        queuesFacade.lock.withLock {
            queuesFacade.detach()
            queuesFacade.applyConfig(mode)
        }
    }

    fun connectToDevice(
        remoteDevice: ConnectRemoteDevice?
    ) {
        // Ignored while the mode is not initialized.
        if (!initialized.get()) return
        val currentDevice = with(remoteClient.stateFlow) { value }?.devices?.currentDevice
        // Example: a null device sends null. A device other than the current one sends its id.
        // Choosing the current device sends its id again only when canSetActive is true. Otherwise
        // a local error is emitted and nothing is sent.
        val deviceId = when {
            remoteDevice == null -> null
            remoteDevice != currentDevice -> remoteDevice.deviceId
            config.connect.capabilities.canSetActive -> remoteDevice.deviceId
            else -> {
                with(remoteClient) {
                    emitError(ConnectControlErrorType.LOCAL_ILLEGAL_ACTIVE_REQUEST)
                }
                return
            }
        }

        connectImpl.setActiveDevice(deviceId)
    }

    interface StateListener {
        fun onStateChanged(enabled: Boolean)
    }

    internal interface ConnectDependencies

    companion object {
        /**
         * Called from both flag setters.
         */
        private fun syncState(facade: ConnectFacade) = with(facade) {
            if (experimentEnabled && hostFeatureEnabled) {
                // Setup runs only for the call that flips initialized from false to true.
                if (!initialized.getAndSet(true)) {
                    ConnectLogTags.facadeTag.log { "initialized" }
                    startConditions.reset()
                    queuesFacade.connectProtocolUsed = true
                    playerWrapper.registerProvider(remoteClient.playerProvider)

                    val playbackProvider = remoteClient.playbackProvider
                    // Adds the playback provider only when none of its type is present, so an
                    // existing entry is not overwritten.
                    if (!playbackFacade.providers.containsKey(playbackProvider.type)) {
                        playbackFacade.providers[playbackProvider.type] = playbackProvider
                        Logger.tag("PlaybackFacade")
                        Logger.log(
                            "attached playback provider: " +
                                "${playbackProvider.javaClass.simpleName}(${System.identityHashCode(playbackProvider)})"
                        )
                    }

                    // Null users are dropped; the value is true only for a valid uid with a
                    // subscription, and repeats are suppressed.
                    val authFlow = authorizer
                        .userFlow()
                        .filterNotNull()
                        .map { it.hasValidUid() && it.hasSubscription }
                        .distinctFlow()
                    // Without foregroundOnly the autostart side is always true, so only the auth
                    // state decides.
                    val autostartFlow = when (config.connect.capabilities.foregroundOnly) {
                        true -> foregroundSource
                            .foregroundFlow(true)
                            .flowOnDispatcher(mainDispatcher)

                        else -> flowOf(true)
                    }.distinctFlow()
                    // Example: signed in with a subscription but in the background under
                    // foregroundOnly gives false. Distinct filtering means the collector sees only
                    // changes.
                    combine(authFlow, autostartFlow) { a, b -> a && b }
                        .distinctFlow()
                        .collectIn(scope, ConnectStartCollector(this))

                    listeners.notify { onStateChanged(true) }
                    // Initialization applies foreground queue mode: manual recovery, and no
                    // recovery triggered.
                    applyQueuesMode(true)
                }
            } else {
                // Any false flag calls a non-silent release; the initialized guard makes it a
                // no-op when the mode never started.
                release(false)
            }
        }
    }
}
