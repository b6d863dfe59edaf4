package ru.yandex.video.source

import com.google.android.exoplayer2.source.j_2

import ru.yandex.video.player.CurrentBufferLengthProvider
import ru.yandex.video.player.MediaSourceListener
import ru.yandex.video.player.drm.ExoDrmSessionManager

import u2.l_2

interface MediaSourceFactory {

    /**
     * Declared for Java callers, since Kotlin has no checked exceptions; callers should expect
     * IllegalStateException.
     */
    @Throws(IllegalStateException::class)
    fun create(
        url: String,
        drmSessionManager: ExoDrmSessionManager,
        transferListener: l_2,
        currentBufferLengthProvider: CurrentBufferLengthProvider,
        mediaSourceListener: MediaSourceListener
    ): j_2
}
