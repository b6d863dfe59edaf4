/*
 * Builds an ExoPlayer MediaSource for a URL, using the given DRM session manager plus an optional
 * transfer listener, buffer-length provider and media-source listener.
 */
package ru.yandex.video.source

import com.google.android.exoplayer2.source.MediaSource

import ru.yandex.video.player.CurrentBufferLengthProvider
import ru.yandex.video.player.MediaSourceListener
import ru.yandex.video.player.drm.ExoDrmSessionManager

import com.google.android.exoplayer2.upstream.TransferListener

interface MediaSourceFactory {

    @Throws(IllegalStateException::class)
    fun create(
        url: String,
        drmSessionManager: ExoDrmSessionManager,
        transferListener: TransferListener?,
        currentBufferLengthProvider: CurrentBufferLengthProvider?,
        mediaSourceListener: MediaSourceListener?
    ): MediaSource
}
