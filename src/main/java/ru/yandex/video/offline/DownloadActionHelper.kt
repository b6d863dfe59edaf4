/*
 * Offline download commands: start takes a request, while resume, pause and remove address a
 * download by id.
 */
package ru.yandex.video.offline

import com.google.android.exoplayer2.offline.DownloadRequest

interface DownloadActionHelper {
    fun start(downloadRequest: DownloadRequest)

    fun resume(id: String)

    fun pause(id: String)

    fun remove(id: String)
}
