package app.loading

import app.updater.UpdateManager
import com.yandex.updater.lib.NotifyUpdateAvailable
import com.yandex.updater.lib.download.ApkDownloadService

/**
 * Started when the server reports a new version: tells the listeners and hands the apk url to
 * ApkDownloadService, which downloads it in the foreground.
 */
class NewVersionLoadTask(private val manager: UpdateManager, private val url: String, private val appId: String) : Runnable {

    override fun run() {
        manager.notifyListeners(NotifyUpdateAvailable)
        ApkDownloadService.start(manager.context, url, appId)
    }
}
