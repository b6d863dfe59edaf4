/*
 * Logs a failed playlist request with the playlist id, then passes the same throwable on to the
 * wrapped callback.
 */
package com.yandex.music.sdk.catalogsource

import com.yandex.music.sdk.mediadata.content.ContentId
import logging.Logger

internal class PlaylistErrorLogger(
    private val onError: (Throwable) -> Unit,
    private val contentId: ContentId.PlaylistId
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.error(e, "api.getPlaylist($contentId) - got error")
        onError(e)
    }
}
