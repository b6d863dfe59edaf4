package player.wrapper

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import ru.yandex.video.player.YandexPlayer

/**
 * Stand-in for the player library's platform player wrapper (the library is not in the tree; the
 * tree's DelegatingExoPlayer is the same wrapper over an older ExoPlayer interface). Views get it
 * as their Player: seeking, play and pause go through the YandexPlayer, every other call straight
 * to ExoPlayer. Two wrappers of one ExoPlayer are equal.
 */
class YandexPlayerWrapper(
    val yandexPlayer: YandexPlayer<Player>,
    val internalPlayer: SimpleExoPlayer
) : Player by internalPlayer {

    override fun setPlayWhenReady(playWhenReady: Boolean) = if (playWhenReady) play() else pause()

    override fun play() = yandexPlayer.play()

    override fun pause() = yandexPlayer.pause()

    override fun seekTo(positionMs: Long) = yandexPlayer.seekTo(positionMs)

    override fun seekTo(windowIndex: Int, positionMs: Long) = yandexPlayer.seekTo(positionMs)

    override fun equals(other: Any?) = other is YandexPlayerWrapper && other.internalPlayer == internalPlayer

    override fun hashCode() = internalPlayer.hashCode()
}
