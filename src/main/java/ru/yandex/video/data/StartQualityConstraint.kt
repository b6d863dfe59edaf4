/*
 * Holds a single maxHeight limit as an immutable value.
 */
package ru.yandex.video.data

data class StartQualityConstraint(
        val maxHeight: Int
)
