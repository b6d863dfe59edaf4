/*
 * Function object that queries a content provider for synced lyrics at a fixed uri and parses the
 * result into a HostSyncLyricsOrError.
 */
package com.yandex.music.sdk.engine.frontend.content

import android.content.ContentProviderClient
import android.net.Uri
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyricsOrError
import com.yandex.music.sdk.provider.SyncLyricsCursor

internal class SyncLyricsQuery(private val uri: Uri) : (ContentProviderClient) -> HostSyncLyricsOrError {

    override fun invoke(client: ContentProviderClient): HostSyncLyricsOrError {
        return with(SyncLyricsCursor) {
            // Projection, selection and sort order are all null, so the provider decides the
            // columns. use closes the cursor once parsing returns or throws.
            client.query(uri, null, null, null, null).use { parseSyncLyricsOrError(it) }
        }
    }
}
