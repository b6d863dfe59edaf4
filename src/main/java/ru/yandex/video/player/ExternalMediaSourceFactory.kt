package ru.yandex.video.player

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.TransferListener
import ru.yandex.video.player.drm.ExoDrmSessionManager
import ru.yandex.video.source.MediaSourceFactory

internal class ExternalMediaSourceFactory : MediaSourceFactory {
    override fun create(
        url: String,
        drmSessionManager: ExoDrmSessionManager,
        transferListener: TransferListener?,
        currentBufferLengthProvider: CurrentBufferLengthProvider?,
        mediaSourceListener: MediaSourceListener?
    ): MediaSource {
        // Always throws. With an external delegate factory the caller builds the MediaSource, so
        // reaching this is a usage error, not a fallback.
        throw RuntimeException("wrong usage!. With external delegate factory you have to create MediaSource by yourself")
    }
}
