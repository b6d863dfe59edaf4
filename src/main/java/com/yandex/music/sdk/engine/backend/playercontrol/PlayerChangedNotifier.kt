/*
 * Delivers a BackendPlayback to one session's remote listener through onPlayerChanged. A
 * RemoteException is logged and swallowed; only a DeadObjectException also runs the token's
 * callback, passing it the token itself.
 */
package com.yandex.music.sdk.engine.backend.playercontrol

import android.os.DeadObjectException
import android.os.RemoteException
import app.playback4.SessionToken
import com.yandex.music.sdk.engine.backend.playercontrol.playback.BackendPlayback
import logging.Logger

internal class PlayerChangedNotifier(
    val playback: BackendPlayback
) : (SessionToken) -> Unit {

    override fun invoke(callback: SessionToken) {
        try {
            callback.listener.onPlayerChanged(playback)
        } catch (e: RemoteException) {
            Logger.error(e)
            if (e is DeadObjectException) {
                callback.callback?.invoke(callback)
            }
        }
    }
}
