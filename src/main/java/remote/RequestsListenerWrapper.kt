package remote

import android.os.RemoteException
import com.yandex.music.sdk.contentcontrol.ContentControlRequestsListener
import logging.Logger

/**
 * Holds a remote playback requests listener with the callback that drops it once its process is
 * gone. Two wrappers are equal when their listeners give the same name.
 */
class RequestsListenerWrapper(
    val listener: ContentControlRequestsListener,
    val onDeath: ((RequestsListenerWrapper) -> Unit)?
) {
    private val name = try {
        listener.name
    } catch (e: RemoteException) {
        Logger.e(e)
        null
    }

    override fun equals(other: Any?) = other is RequestsListenerWrapper && other.name == name

    override fun hashCode() = name?.hashCode() ?: 0
}
