/*
 * Function applied to a DownloadListener to call its onUpdateAvailable callback.
 */
package com.yandex.updater.lib

import qj.DownloadListener

internal object NotifyUpdateAvailable : Function1<DownloadListener, Unit> {
    override operator fun invoke(listener: DownloadListener) = listener.onUpdateAvailable()
}
