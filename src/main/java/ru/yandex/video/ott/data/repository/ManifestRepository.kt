package ru.yandex.video.ott.data.repository

import java.util.concurrent.Future

/**
 * Loads the video data (manifest, licenses, tracking) of a content for the player.
 */
interface ManifestRepository<T> {

    fun loadVideoData(contentId: String): Future<T>
}
