package com.yandex.music.sdk.api.content

/**
 * The kind of a catalog row. The ordinal is stored in parcels.
 */
enum class CatalogRowType {
    Default
}
