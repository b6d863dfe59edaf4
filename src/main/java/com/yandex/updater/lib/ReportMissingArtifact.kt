/*
 * Function applied to a DownloadListener that reports an error saying the server response lacks an
 * artifact url or version code.
 */
package com.yandex.updater.lib

import qj.DownloadListener

internal object ReportMissingArtifact : Function1<DownloadListener, Unit> {
    override operator fun invoke(listener: DownloadListener) {
        listener.reportError("Server response doesn't contain artifact url or version code")
    }
}
