/*
 * Serves a remote PlayerControl binder on top of the Facade. On creation it registers a
 * PlayerControlUpdateListener with the facade and hands a PlaybackCallback to the active playback,
 * if there is one. Remote event listeners are kept as SessionTokens in a ListenerList. Getters
 * return their values through the dispatcher's callOnMainThread, so the caller gets the result
 * back, while setPlaying posts its work and returns at once.
 */
package com.yandex.music.sdk.engine.backend.playercontrol

import android.os.Looper
import aidl.playercontrol.PlayerControlEventListener
import aidl.playercontrol.PlayerControl
import aidl.player.IPlayer
import app.playback.ipc.PlaybackRemote
import app.dalrovan.IRadioPlayback
import app.playback4.PlaybackCallback
import app.playback4.PlayerControlUpdateListener
import app.playback4.SessionToken
import collections.ListenerList
import com.yandex.music.sdk.engine.backend.playercontrol.playback.BackendPlayback
import com.yandex.music.sdk.engine.backend.playercontrol.player.BackendPlayer
import com.yandex.music.sdk.engine.backend.playercontrol.radio.BackendRadioPlayback
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.sdk.playback.conductor.PlaybackTrackFilter
import com.yandex.music.sdk.storage.preferences.ExplicitPreferences
import thread.dispatch.MainThreadDispatcher
import playbacklisteners.PlaybackChangeListener as FacadeUpdateListener
import app.music.authorizer.Authorizer

internal class BackendPlayerControl(
    @JvmField val facade: Facade
) : PlayerControl.PlayerControlStub() {

    val playerListener: FacadeUpdateListener = PlayerControlUpdateListener(this)
    val mainThread = MainThreadDispatcher(Looper.getMainLooper())
    @JvmField val listeners = ListenerList<SessionToken>()
    /**
     * This class only reads playback and radioPlayback; they stay null until assigned from
     * outside, and until then the matching getters return null to the remote caller.
     */
    @JvmField var playback: BackendPlayback? = null
    @JvmField var radioPlayback: BackendRadioPlayback? = null
    private val player = BackendPlayer(facade, facade.interactionTracker)

    init {
        facade.addUpdateListener(playerListener)

        // If no playback is active at construction, no PlaybackCallback is handed over here.
        facade.playbackFacade.activePlayback?.accept(PlaybackCallback(this))
    }

    override fun addEventListener(listener: PlayerControlEventListener) {
        // The token removes itself from the list once the remote listener is dead.
        val token = SessionToken(listener, listeners::removeListener)
        // The contains check stops a listener registered twice from being stored twice; it depends
        // on how SessionToken defines equality.
        if (!listeners.items.contains(token)) {
            listeners.items.add(token)
        }
    }

    override fun getPlayer(): IPlayer =
        mainThread.callOnMainThread { player }

    override fun getPlaybackInfo(): PlaybackRemote? =
        mainThread.callOnMainThread { playback }

    override fun getQueue(): IRadioPlayback? =
        mainThread.callOnMainThread { radioPlayback }

    override fun removeEventListener(listener: PlayerControlEventListener) {
        // A new token with no callback is used only to find the stored one, so removal depends on
        // SessionToken equality rather than identity.
        listeners.items.remove(SessionToken(listener, null))
    }

    override fun setPlaying(forbidden: Boolean) {
        mainThread.post {
            val explicitSettings = facade.explicitSettings
            // The pair's first and second must be ExplicitPreferences and Authorizer or the casts
            // throw; the flag is saved for the current user.
            val preferences = explicitSettings.first as ExplicitPreferences
            val user = (explicitSettings.second as Authorizer).currentUser
            preferences.setExplicitForbidden(user, forbidden)
            val playbackHandle = facade.playbackFacade.activePlayback
            if (playbackHandle != null && forbidden) {
                val conductor = facade.playbackConductor
                // Runs only when the flag is set to true and a playback is active: if the
                // PlaybackTrackFilter run against that playback reports false, the player is
                // stopped, loaded with null and started again.
                if (!(playbackHandle.accept(PlaybackTrackFilter(conductor)) as Boolean)) {
                    facade.player.stop(true)
                    facade.player.load(null, false, null)
                    facade.player.start()
                }
            }
        }
    }

    override fun isPlaying(): Boolean = mainThread.callOnMainThread {
        facade.explicitSettings.isExplicitForbidden()
    }
}
