package ru.yandex.music.data.stores

import java.io.Serializable

/**
 * A cover path with the kind of entity it belongs to.
 */
class CoverMeta(val coverPath: CoverPath, val type: CoverType) : Serializable

enum class CoverType { ARTIST, TRACK }
