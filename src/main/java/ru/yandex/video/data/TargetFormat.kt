/*
 * Pairs a minimum and maximum Size as one immutable value.
 */
package ru.yandex.video.data

data class TargetFormat(
        val minSize: Size,
        val maxSize: Size
)
