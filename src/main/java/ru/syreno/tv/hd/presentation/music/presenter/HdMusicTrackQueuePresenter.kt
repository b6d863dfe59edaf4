package ru.syreno.tv.hd.presentation.music.presenter

import androidx.recyclerview.widget.RecyclerView
import app.presentation.adapter.CompositeAdapter
import com.yandex.music.sdk.api.media.data.Track
import ru.syreno.domain.model.MusicEntity
import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel
import ru.syreno.tv.hd.presentation.music.view.HdMusicPlayerControlButton
import ru.syreno.tv.utils.setVisible

/**
 * The queue of the played content: every track of it is shown, and picking one plays it.
 */
class HdMusicTrackQueuePresenter(val musicEntity: MusicEntity) : HdMusicPlayerPresenter(null) {

    /**
     * The queue position of the track picked last; null until a track is picked.
     */
    private var pickedPosition: Int? = null

    override fun setControlsVisible(previousButton: HdMusicPlayerControlButton, nextButton: HdMusicPlayerControlButton) {
        // Both controls are shown in this mode.
        previousButton.setVisible(true)
        nextButton.setVisible(true)
    }

    override fun submitTracks(compositeAdapter: CompositeAdapter, recyclerView: RecyclerView, tracks: List<Track>) {
        super.submitTracks(compositeAdapter, recyclerView, tracks)
        // A picked track that is still in the queue stays in view.
        pickedPosition?.takeIf { it in tracks.indices }?.let { recyclerView.scrollToPosition(it) }
    }

    override fun switchTrack(hdMusicPlayerViewModel: HdMusicPlayerViewModel, track: Track) {
        val delegate = hdMusicPlayerViewModel.playerDelegate
        pickedPosition = delegate.queue.value?.indexOf(track)?.takeIf { it >= 0 }
        delegate.playback?.play(track, null)
    }

    override fun getInitialPosition(): Int? = pickedPosition
}
