package components

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners of the apk download; each notice reaches all of them in the order they were added.
 */
class DownloadListeners {

    val listeners = CopyOnWriteArrayList<Listener>()

    fun notifyListeners(notice: Listener.() -> Unit) {
        listeners.forEach { it.notice() }
    }

    interface Listener {
        fun onSuccess()

        fun onError(message: String, error: Throwable? = null)

        fun onCancelled()

        fun onProgress(progress: Int)
    }
}
