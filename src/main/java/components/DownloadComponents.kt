package components

import android.content.Context
import app.updater.UpdateManager
import config.ApkDirectoryProvider

/**
 * The apk download's shared objects, created once per process: where and how it downloads, who
 * hears of it, and the update check that starts it.
 */
class DownloadComponents(context: Context) {

    val storage = ApkDirectoryProvider(context.applicationContext ?: context)

    val listeners = DownloadListeners()

    /**
     * Asks the update server (the backend's, setting app.backend.url) on the download's executor.
     */
    val updater = UpdateManager(context.applicationContext ?: context, UpdateManager.Config(storage.networkClient,
        System.getProperty("app.backend.url", "") + "updater/check", storage.directoryProvider.directory,
        object : UpdateManager.Executors {
            override fun background() = storage.executorProvider.executor
        }))

    companion object {
        @JvmField @Volatile
        var instance: DownloadComponents? = null
    }
}
