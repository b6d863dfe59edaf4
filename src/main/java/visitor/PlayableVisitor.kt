package visitor

import com.yandex.music.sdk.api.media.data.playable.TrackPlayable

/**
 * What a [com.yandex.music.sdk.api.media.data.playable.Playable] hands itself to in accept.
 */
interface PlayableVisitor<R> {
    fun visit(trackPlayable: TrackPlayable): R
}
