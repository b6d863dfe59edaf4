package controller

import android.app.Service
import app.core.VariantHolder
import com.yandex.updater.lib.download.ApkDownloader

/**
 * What ApkDownloadService works with: the last action it took, the updater's notifications and
 * the downloader, which shows its progress in them.
 */
internal class ApkDownloadServiceController(val service: Service) {

    var lastAction: String? = null

    val variantHolder = VariantHolder<Any?>(service, 24)

    val downloader = ApkDownloader(service, variantHolder, true)

    /** Leaves the foreground and ends the service; the next start action is taken again. */
    fun stop() {
        lastAction = null
        @Suppress("DEPRECATION")
        service.stopForeground(true)
        service.stopSelf()
    }
}
