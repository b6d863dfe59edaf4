/*
 * Function applied to a DownloadListener to call its onUpdateNotFound callback.
 */
package com.yandex.updater.lib

import qj.DownloadListener

internal object NotifyNoUpdate : Function1<DownloadListener, Unit> {
    override operator fun invoke(listener: DownloadListener) = listener.onUpdateNotFound()
}
