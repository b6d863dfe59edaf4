/*
 * Receives player events over a binder interface and relays each one to a local PlayerListener on
 * the main thread. Every callback wraps its work in a block handed to a dispatcher bound to the
 * main looper. Inside that block it converts the facade's types into the public API's types. The
 * instance reports a generated id as its name.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol.player

import android.os.Looper
import aidl.player.IPlayerEventListener
import mapping.toPlayerState
import app.music.util.MusicHelpers.toPlayerSeekAction
import com.yandex.music.sdk.api.playercontrol.player.Player
import com.yandex.music.sdk.engine.frontend.data.playable.HostPlayableContainer
import com.yandex.music.sdk.player.Player.ErrorType
import com.yandex.music.sdk.playerfacade.PlayerActions
import com.yandex.music.sdk.playerfacade.PlayerFacadeState
import music.player.listener.PlayerListener
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator

class HostPlayerEventListener(

    private val listener: PlayerListener,

    ) : IPlayerEventListener.Stub() {

    /**
     * Both the state conversion and the listener call run inside the dispatched block, not on the
     * binder thread that delivered the event.
     */
    override fun onStateChanged(state: PlayerFacadeState) {
        handler.callOnMainThread { listener.onStateChanged(state.toPlayerState()) }
    }

    override fun onActionsChanged(actions: PlayerActions) {
        handler.callOnMainThread { listener.onActionsChanged(toPlayerSeekAction(actions)) }
    }

    override fun onProgressChanged(progress: Double) {
        handler.callOnMainThread { listener.onProgressChanged(progress) }
    }

    override fun onError(error: ErrorType) {
        handler.callOnMainThread {
            // The when maps the four error kinds one to one and has no else branch, so any new
            // source error kind must be mapped here before this compiles.
            listener.onError(
                when (error) {
                    ErrorType.IO_ERROR -> Player.ErrorType.IO_ERROR
                    ErrorType.MEDIA_CORRUPTED -> Player.ErrorType.MEDIA_CORRUPTED
                    ErrorType.INTERNAL_ERROR -> Player.ErrorType.INTERNAL_ERROR
                    ErrorType.UNKNOWN -> Player.ErrorType.UNKNOWN
                }
            )
        }
    }

    override fun onVolumeChanged(volume: Float) {
        handler.callOnMainThread { listener.onVolumeChanged(volume) }
    }

    /**
     * The remote finish event reaches the listener under the name onPlaybackCompleted.
     */
    override fun onPlaybackFinished() {
        handler.callOnMainThread { listener.onPlaybackCompleted() }
    }

    override fun onPlayableChanged(playableContainer: HostPlayableContainer) {
        handler.callOnMainThread { listener.onPlayableChanged(playableContainer.playable) }
    }

    /**
     * The id is generated once per instance, so the name stays the same across calls.
     */
    override fun getName(): String = sessionId

    private val sessionId: String = UniqueIdGenerator.nextUniqueId()
    private val handler = MainThreadDispatcher(Looper.getMainLooper())
}
