package com.yandex.music.sdk.api.media.data

/**
 * The kind of catalog content a [com.yandex.music.sdk.api.content.ContentId] points to.
 */
enum class ContentType {
    PLAYLIST,
    ALBUM,
    ARTIST,
    NONE
}
