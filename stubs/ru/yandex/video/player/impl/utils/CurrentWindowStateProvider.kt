package ru.yandex.video.player.impl.utils

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * Stand-in for the player library's window state reader (the library is not in the tree): what
 * the player says of its current window, in milliseconds. lastObservedPosition is the position
 * that the latest getCurrentPosition call read, or that the player's progress tick last stored;
 * lastObservedDuration is the duration that tick stored.
 */
class CurrentWindowStateProvider(private val player: Player) {

    @Volatile
    var lastObservedPosition: Long = 0

    @Volatile
    var lastObservedDuration: Long = 0

    fun getCurrentPosition(): Long = player.currentPosition.also { lastObservedPosition = it }

    fun getDuration(): Long = player.duration

    fun getContentDuration(): Long = player.contentDuration

    fun getCurrentWindowIndex(): Int = player.currentWindowIndex

    fun getCurrentMediaItem(): MediaItem? = player.currentMediaItem

    fun isCurrentWindowLive(): Boolean = player.isCurrentWindowLive
}
