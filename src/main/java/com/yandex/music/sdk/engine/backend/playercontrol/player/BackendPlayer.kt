/*
 * Serves IPlayer calls from another process by forwarding them to the facade's player on the main
 * thread. Commands are posted and return at once, while getters return the value obtained through
 * callOnMainThread. Some commands first report a user interaction, but only while the current
 * player is local. Listeners are wrapped in RemotePlayerProxy and kept in the facade's player
 * listener publisher.
 */
package com.yandex.music.sdk.engine.backend.playercontrol.player

import aidl.player.IPlayer
import aidl.player.IPlayerEventListener
import android.os.Looper
import app.di2.ViewUtilsKt.roundTo
import app.mapping.HostPlayableFactory
import app.player.remote.RemotePlayerProxy
import com.yandex.music.sdk.api.media.data.playable.Playable
import com.yandex.music.sdk.engine.frontend.data.playable.HostPlayableContainer
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.sdk.facade.InteractionTracker
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.playerfacade.PlayerActions
import com.yandex.music.sdk.playerfacade.PlayerFacadeState
import thread.dispatch.MainThreadDispatcher

internal class BackendPlayer(
    val facade: Facade,
    val interactionTracker: InteractionTracker
) : IPlayer.Stub() {

    /**
     * Binder calls arrive on other threads, so every facade access in this class goes through this
     * dispatcher.
     */
    val mainHandler = MainThreadDispatcher(Looper.getMainLooper())

    override fun start() {
        reportInteraction { "start" }
        mainHandler.post { facade.startPlayback() }
    }

    /**
     * The force-playback flag is set in the same posted block as player.stop and just before it,
     * so both take effect together on the main thread. When the argument is false, nothing is
     * reported and the flag is left as it was.
     */
    override fun stop(stopPlaybackInProgress: Boolean) {
        if (stopPlaybackInProgress) reportInteraction { "stop" }
        mainHandler.post {
            if (stopPlaybackInProgress) {
                facade.playbackFacade.forcePlayback = PlaybackFacade.ForcePlayback.SHOULD_STOP
            }
            facade.player.stop(stopPlaybackInProgress)
        }
    }

    override fun release() {
        mainHandler.post { facade.player.reset() }
    }

    override fun isPlaying(): Boolean {
        return mainHandler.callOnMainThread { facade.player.isPlaying }
    }

    override fun setVolume(volume: Float) {
        reportInteraction { "volume=${roundTo(volume.toDouble(), 2)}" }
        mainHandler.post { facade.player.setVolume(volume) }
    }

    override fun getVolume(): Float {
        return mainHandler.callOnMainThread { facade.player.volume }
    }

    override fun seekTo(progress: Double) {
        reportInteraction { "seek=${roundTo(progress, 2)}" }
        mainHandler.post { facade.player.seekTo(progress) }
    }

    override fun resume() {
        mainHandler.post { facade.player.resume() }
    }

    override fun getProgress(): Double {
        return mainHandler.callOnMainThread { facade.player.progress }
    }

    override fun getActions(): PlayerActions {
        return mainHandler.callOnMainThread { facade.player.actions }
    }

    override fun getPlayable(): HostPlayableContainer? {
        return mainHandler.callOnMainThread {
            // Null when no playable is loaded; otherwise the playable is converted with
            // HostPlayableFactory and wrapped for transport.
            facade.player.playable?.accept(HostPlayableFactory())?.let { HostPlayableContainer(it as Playable) }
        }
    }

    override fun getState(): PlayerFacadeState {
        return mainHandler.callOnMainThread { facade.player.state2 }
    }

    override fun addListener(listener: IPlayerEventListener) {
        // A new proxy is built on every call. The duplicate check here and the removal in
        // removeListener can match an earlier registration only through RemotePlayerProxy's
        // equality.
        val proxy = RemotePlayerProxy(listener, facade::removePlayerListener)
        val publisher = facade.playerFacadeListeners
        // Register the proxy only once
        if (!publisher.items.contains(proxy)) {
            publisher.items.add(proxy)
        }
    }

    override fun removeListener(listener: IPlayerEventListener) {
        facade.removePlayerListener(RemotePlayerProxy(listener, null))
    }

    /**
     * Takes a lambda so the description string is never built while the current player is not
     * local.
     */
    fun reportInteraction(action: () -> String) {
        if (facade.playerWrapper.current().type.local) {
            interactionTracker.reportPlayerInteraction(action)
        }
    }
}
