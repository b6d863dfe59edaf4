/*
 * Function applied to a DownloadListener to call its onReady callback.
 */
package com.yandex.updater.lib

import qj.DownloadListener

internal object NotifyReady : Function1<DownloadListener, Unit> {
    override operator fun invoke(listener: DownloadListener) = listener.onReady()
}
