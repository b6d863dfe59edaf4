package ru.yandex.video.data

/**
 * An ad group of the content: its kind, the number of ads in it, where it plays and whether it
 * has played.
 */
data class Ad(val type: AdType, val adCount: Int, val positionMs: Long, val played: Boolean)
