/*
 * Holds a track's position as period, group and track indices, with data-class equality.
 */
package ru.yandex.video.source

data class TrackItem(val periodIndex: Int, val groupIndex: Int, val trackIndex: Int)
