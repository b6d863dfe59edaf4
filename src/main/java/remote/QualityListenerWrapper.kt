package remote

import android.os.RemoteException
import com.yandex.music.sdk.contentcontrol.QualityListener
import logging.Logger

/**
 * Holds a remote quality listener with the callback that drops it once its process is gone. Two
 * wrappers are equal when their listeners give the same name, so a new wrapper finds a stored one.
 */
class QualityListenerWrapper(
    val listener: QualityListener,
    val onDeath: ((QualityListenerWrapper) -> Unit)?
) {
    private val name = try {
        listener.name
    } catch (e: RemoteException) {
        Logger.e(e)
        null
    }

    override fun equals(other: Any?) = other is QualityListenerWrapper && other.name == name

    override fun hashCode() = name?.hashCode() ?: 0
}
