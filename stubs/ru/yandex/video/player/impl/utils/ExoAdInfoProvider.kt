package ru.yandex.video.player.impl.utils

import com.google.android.exoplayer2.Player

/**
 * Stand-in for the player library's ad position reader (the library is not in the tree): the ad
 * group and the ad in it that the player plays, -1 when it plays content.
 */
class ExoAdInfoProvider(private val player: Player) {
    fun isPlayingAd(): Boolean = player.isPlayingAd

    fun getCurrentAdGroupIndex(): Int = player.currentAdGroupIndex

    fun getCurrentAdIndexInAdGroup(): Int = player.currentAdIndexInAdGroup
}
