package ui

import app.updater.UpdateRequest
import components.DownloadComponents
import components.DownloadListeners
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import qj.DownloadListener
import ru.syreno.domain.viewmodel.UpdateLoadingViewModel.UpdateStatus

/**
 * Checks for an update and follows its apk download while subscribed: each progress step is an
 * available update at that percent, a finished download is one at 100, no update or a cancelled
 * download means none, and a failure ends the stream with its error.
 */
class UpdateStatusOnSubscribe(private val listeners: DownloadListeners) : ObservableOnSubscribe<UpdateStatus> {

    override fun subscribe(emitter: ObservableEmitter<UpdateStatus>) {
        val listener = object : DownloadListeners.Listener {
            override fun onSuccess() {
                emitter.onNext(UpdateStatus(true, 100))
            }

            override fun onError(message: String, error: Throwable?) {
                emitter.tryOnError(error ?: IllegalStateException(message))
            }

            override fun onCancelled() {
                emitter.onNext(UpdateStatus(false, 0))
            }

            override fun onProgress(progress: Int) {
                emitter.onNext(UpdateStatus(true, progress))
            }
        }
        // The check's own outcomes: an update found goes on to the download, which the listener above hears.
        val check = object : DownloadListener {
            override fun onLoadingStarted() {}

            override fun onUpdateAvailable() {}

            override fun onReady() {}

            override fun onUpdateNotFound() = listener.onCancelled()

            override fun reportError(message: String, error: Throwable?) = listener.onError(message, error)
        }
        val updater = DownloadComponents.instance!!.updater
        listeners.listeners.add(listener)
        updater.listeners.add(check)
        emitter.setCancellable {
            listeners.listeners.remove(listener)
            updater.listeners.remove(check)
        }
        updater.checkForUpdates(UpdateRequest("", 0, "", ""))
    }
}
