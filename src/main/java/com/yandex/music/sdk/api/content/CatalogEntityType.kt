package com.yandex.music.sdk.api.content

/**
 * The kind of a catalog entity. The ordinal is stored in parcels.
 */
enum class CatalogEntityType {
    Playlist,
    AutoPlaylist,
    Album,
    Artist
}
