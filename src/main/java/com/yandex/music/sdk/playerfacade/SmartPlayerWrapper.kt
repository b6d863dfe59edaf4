/*
 * Routes the exposed facade to the highest-priority registered player provider whose availability
 * is true. All availability flows are merged and collected in scope. On each emission the provider
 * is picked again, and when it differs from the SwitchingPlayerFacade's current player, the
 * listener and a shutdown snapshot move to the new one. Registering a provider rebuilds that
 * collection.
 */
package com.yandex.music.sdk.playerfacade

import com.yandex.music.shared.utils.collectIn
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import player.gate.SwitchableGate
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.withLock
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import logging.Logger
import app.coroutines.CoroutineScopes2.createScope

class SmartPlayerWrapper(initialFacade: PlayerFacade2) {
    enum class PlayerType(val priority: Int, val local: Boolean) {
        EXO(0, true),
        CONNECT(1000, false);

        companion object {
            /**
             * Sorted highest first, so CONNECT (1000) is tried before EXO (0).
             */
            val byPriority = values().sortedByDescending { it.priority }
        }
    }

    interface PlayerProvider {
        val type: PlayerType
        val availability: StateFlow<Boolean>
        val facade: PlayerFacade2

        class FixedPlayerProvider(override val type: PlayerType, override val facade: PlayerFacade2) : PlayerProvider {
            override val availability: StateFlow<Boolean> = MutableStateFlow(true)
        }
    }

    private val switchingFacade: SwitchingPlayerFacade

    /**
     * Wrapped player facade.
     */
    val facade: PlayerFacade2

    private val stateHolder = SwitchableGate(false)
    val scope = createScope(stateHolder, mainDispatcher)
    val providers = ConcurrentHashMap<PlayerType, PlayerProvider>()
    private var job: Job? = null

    /**
     * Returns the first available provider in byPriority order, skipping types with no registered
     * provider, and throws if none is available.
     */
    private val currentProvider: PlayerProvider
        get() = PlayerType.byPriority.asSequence().mapNotNull { providers[it] }
            .find { it.availability.value } ?: throw Exception("no providers found, something went wrong")

    fun current() = currentProvider

    init {
        switchingFacade = SwitchingPlayerFacade(initialFacade)
        facade = switchingFacade
        stateHolder.reset()
        registerProvider(PlayerProvider.FixedPlayerProvider(PlayerType.EXO, initialFacade))
    }

    internal fun subscribeToAvailability() {
        // The merged flow only covers the providers present at this call, so any older collection
        // is cancelled first; StateFlows emit their current value on collect, so the choice is
        // checked again at once.
        job?.cancel()
        val flows = providers.map { it.value.availability }
        job = flows.merge().collectIn(scope) {
            // Move the listener and the playback snapshot from the previous player to the new one.
            val newPlayer = currentProvider.facade
            // The swap happens under the facade's lock; if the chosen player is already current,
            // the emission is ignored, so no shutdown or restore happens.
            val previousPlayer = switchingFacade.lock.withLock {
                val current = switchingFacade.currentPlayer
                if (current == newPlayer) {
                    return@collectIn
                }
                switchingFacade.currentPlayer = newPlayer
                current
            }
            Logger.tag("SwitchingPlayerFacade")
            Logger.i("switch player: " + previousPlayer.javaClass.simpleName + " -> " + newPlayer.javaClass.simpleName)
            // The listener is detached before shutdown, so events from the outgoing player's
            // shutdown do not reach the facade's listeners.
            previousPlayer.removeListener(switchingFacade.listener)
            val snapshot = previousPlayer.shutdown()
            newPlayer.addListener(switchingFacade.listener)
            newPlayer.restoreState(snapshot)
        }
    }

    fun registerProvider(provider: PlayerProvider) {
        Logger.tag("SmartPlayerWrapper")
        Logger.i("register provider for ${provider.type}")
        providers[provider.type] = provider
        subscribeToAvailability()
    }
}
