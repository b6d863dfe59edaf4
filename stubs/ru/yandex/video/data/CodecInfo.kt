package ru.yandex.video.data

/**
 * Stand-in for the player library's codec entry (the library is not in the tree): a codec the
 * selector listed, by name, and whether it runs in hardware (null when unknown).
 */
data class CodecInfo(
    val name: String,
    val hardwareAccelerated: Boolean?
)
