package ui

import components.DownloadListeners
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import ru.syreno.domain.viewmodel.UpdateLoadingViewModel.UpdateStatus

/**
 * Follows the apk download while subscribed: each progress step is an available update at that
 * percent, a finished download is one at 100, a cancelled one means no update, and a failure ends
 * the stream with its error.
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
        listeners.listeners.add(listener)
        emitter.setCancellable { listeners.listeners.remove(listener) }
    }
}
