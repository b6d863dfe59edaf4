/*
 * Reports a failed update-status check to a DownloadListener, passing the error carried by the
 * given UpdateResult.
 */
package com.yandex.updater.lib

import qj.DownloadListener
import tj.UpdateResult

internal class NotifyFailure(private val result: UpdateResult) : Function1<DownloadListener, Unit> {
    override operator fun invoke(listener: DownloadListener) {
        listener.reportError("Failed to get updates status", result.error)
    }
}
