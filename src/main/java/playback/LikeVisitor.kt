package playback

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.playback.Playback
import com.yandex.music.sdk.radio.Radio
import playback.control3.PlaybackVisitor

/**
 * Shows a like or its removal on the track playing now. Only radio keeps a like state for its
 * current track (as feedback to the station): previous2 likes it, resume undoes the like. Queue and
 * connect playbacks have none, so nothing changes there.
 */
internal class LikeVisitor(private val liked: Boolean) : PlaybackVisitor<Unit> {

    override fun visitRadio(playback: Radio) {
        if (liked) playback.previous2() else playback.resume()
    }

    override fun visitConnect(playback: ConnectPlayback) = Unit

    override fun visitPlayback(playback: Playback) = Unit
}
