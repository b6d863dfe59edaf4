package ru.yandex.video.player.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player

/**
 * Stand-in for the player library's DeepHD player view (the library is not in the tree): it only
 * keeps the player it is given; the DeepHD renderer is not rebuilt here.
 */
class DeepHDPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var player: Player? = null
        private set

    fun setPlayer(player: Player?) {
        this.player = player
    }
}
