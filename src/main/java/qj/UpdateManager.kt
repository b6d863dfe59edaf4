package qj

import android.content.Context
import components.DownloadComponents
import config.ExecutorProvider
import java.util.concurrent.Executor

/**
 * The updater's core for the work that follows an update of this app (AppUpdatedReceiver), created
 * once per process; its controller works on the apk download's shared objects.
 */
class UpdateManager(context: Context) {

    val controller = Controller(DownloadComponents.instance ?: synchronized(DownloadComponents::class.java) {
        DownloadComponents.instance ?: DownloadComponents(context).also { DownloadComponents.instance = it }
    })

    class Controller(val components: DownloadComponents) {
        val environment = Environment(Executors(components.storage.executorProvider))
    }

    class Environment(val executors: Executors)

    /**
     * The download's own executor, so the work after an update waits for a download in progress.
     */
    class Executors(private val provider: ExecutorProvider) {
        fun executor(): Executor = provider.executor
    }

    companion object {
        @JvmField @Volatile
        var instance: UpdateManager? = null
    }
}
