/*
 * Function applied to a DownloadListener to call its onLoadingStarted callback.
 */
package com.yandex.updater.lib

import qj.DownloadListener

internal object NotifyLoadingStarted : Function1<DownloadListener, Unit> {
    override operator fun invoke(listener: DownloadListener) = listener.onLoadingStarted()
}
