/*
 * Describes a queue's source as a kind from a fixed list plus an id and description, either of
 * which may be null.
 */
package com.yandex.music.shared.unified.playback.data

public data class UnifiedQueueContext(
    val type: Type,
    val id: String?,
    val description: String?
) {
    public enum class Type {
        ALBUM,
        PLAYLIST,
        ARTIST,
        RADIO,

        FEED_EVENT,
        GENRE_TOP,
        SEARCH,
        CACHED,
        MY_MUSIC,
        META_TAG,
        VARIOUS,
        CHART,
        UNAVAILABLE
    }
}
