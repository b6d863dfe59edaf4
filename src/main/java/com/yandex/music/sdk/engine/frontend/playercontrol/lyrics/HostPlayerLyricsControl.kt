/*
 * Keeps a per-user on/off switch for player lyrics in LyricsStorage and tells registered
 * LyricsListener objects about changes. isLyricsEnabled and setEnabled always go through
 * userControl's current user, so the value follows user switches without any cached copy.
 * preferenceListener pushes the stored value to listeners whenever it is told of a user change.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol.lyrics

import android.content.Context
import app.lyrics.LyricsControl
import collections.ListenerList
import com.yandex.music.sdk.engine.frontend.playercontrol.HostPlayerControl
import com.yandex.music.sdk.engine.frontend.user.HostUserControl
import lyrics.sync.LyricsSyncController
import music.user.User2
import music.user.UserObserver
import playback.control.ControlSession
import playback.control.LyricsListener
import playback.control.PlaybackControl
import storage.LyricsStorage

internal class HostPlayerLyricsControl(
    context: Context,
    private val playerControl: HostPlayerControl,
    private val lyricsControl: LyricsControl,
    val userControl: HostUserControl
) : ControlSession {

    /**
     * Listeners are kept unique by setListener and are called in the order held by ListenerList.
     */
    private val listeners = ListenerList<LyricsListener>()
    private val lyricsStorage = LyricsStorage(context)

    // Applies the stored lyrics setting of the given user
    val preferenceListener = object : UserObserver {

        override fun onUserChanged(user: User2?) {
            val enabled = lyricsStorage.getPlayerLyricsEnabled(user)
            // Notifies even when the new user's value equals the old one, since no previous value
            // is kept to compare against.
            listeners.notify {
                onEnabledChanged(enabled)
            }
        }
    }

    /**
     * Builds a new LyricsSyncController on every call, each bound to this session.
     */
    override fun getControl(): PlaybackControl
        = LyricsSyncController(playerControl, lyricsControl, this)

    override fun setEnabled(enabled: Boolean) {
        // An unchanged value skips both the storage write and the notification: setEnabled(true)
        // while already true does nothing.
        if (isLyricsEnabled() == enabled) {
            return
        }

        val user = userControl.currentUser
        // Storage is written before listeners run, so a listener calling isLyricsEnabled sees the
        // new value.
        lyricsStorage.setPlayerLyricsEnabled(user, enabled)

        listeners.notify {
            onEnabledChanged(enabled)
        }
    }

    fun removeListener(listener: LyricsListener) {
        listeners.items.remove(listener)
    }

    override fun setListener(listener: LyricsListener) {
        // Guards against duplicates so one listener is not notified twice per change.
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener)
        }
    }

    fun isLyricsEnabled(): Boolean {
        val user = userControl.currentUser
        return lyricsStorage.getPlayerLyricsEnabled(user)
    }
}
