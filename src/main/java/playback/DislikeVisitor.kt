package playback

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.playback.Playback
import com.yandex.music.sdk.radio.Radio
import playback.control3.PlaybackVisitor

/**
 * Shows a dislike or its removal on the track playing now. Only radio keeps that state: next2
 * dislikes the current track and skips it, pause undoes the dislike. Queue and connect playbacks
 * have none, so nothing changes there.
 */
internal class DislikeVisitor(private val disliked: Boolean) : PlaybackVisitor<Unit> {

    override fun visitRadio(playback: Radio) {
        if (disliked) playback.next2() else playback.pause()
    }

    override fun visitConnect(playback: ConnectPlayback) = Unit

    override fun visitPlayback(playback: Playback) = Unit
}
