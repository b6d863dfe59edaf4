package handlers

import com.yandex.music.sdk.connect.domain.active.ConnectPlaybackController
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.playback.Playback
import com.yandex.music.sdk.radio.Radio
import playback.control3.PlaybackVisitor

/**
 * Applies a remote queue state to the playback that is playing: the same queue is updated in place,
 * anything else is replaced by a new playback of the state.
 */
internal class RemoteStateApplier(
    private val controller: ConnectPlaybackController,
    private val state: ConnectAppendedQueueState,
) : PlaybackVisitor<Unit> {

    override fun visitPlayback(playback: Playback) {
        if (state is ConnectAppendedQueueState.ContentState &&
            (playback.playbackId == state.playbackId || state.contentId is ContentId.TracksId)
        ) {
            with(controller) { playback.updateQueue(state) }
        } else {
            controller.launchNewPlaybackOf(state)
        }
    }

    override fun visitRadio(playback: Radio) {
        // The same station keeps playing; its tracks come from the radio itself.
        if (state !is ConnectAppendedQueueState.RadioState || playback.playbackId != state.playbackId) {
            controller.launchNewPlaybackOf(state)
        }
    }

    override fun visitConnect(playback: ConnectPlayback) = Unit
}
