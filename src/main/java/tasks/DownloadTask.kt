package tasks

import com.yandex.updater.lib.download.ApkDownloader

/**
 * Runs one apk download on the downloader's executor, then calls back whatever its outcome.
 */
internal class DownloadTask(
    private val downloader: ApkDownloader,
    private val url: String,
    private val appId: String,
    private val callback: () -> Unit,
) : Runnable {

    override fun run() {
        downloader.downloadSync(url, appId)
        callback()
    }
}
