package hd.music

import androidx.lifecycle.Observer

class PlayerStateObserver(val firstContentSwitch: kotlin.jvm.internal.Ref.BooleanRef, val fragment: ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment, val expectedEntity: ru.syreno.domain.model.MusicEntity, val shuffleButton: ru.syreno.tv.hd.presentation.music.view.HdMusicPlayerControlButton, val repeatButton: ru.syreno.tv.hd.presentation.music.view.HdMusicPlayerControlButton, val tracksCarousel: ru.syreno.tv.hd.presentation.music.view.HdMusicHorizontalCarousel) : Observer<ru.syreno.domain.model.MusicEntity?> {
    override fun onChanged(contentState: ru.syreno.domain.model.MusicEntity?) {
        // A mismatch is either a differing id when the expected id is non-null, or a different
        // class when the expected entity is not Unknown. A null state is compared as Unit, so it
        // always mismatches a non-Unknown expected entity.
        val isContentStateMismatch: Boolean = (expectedEntity.id != null) && (expectedEntity.id != contentState?.id) || ((expectedEntity !is ru.syreno.domain.model.MusicEntity.Unknown) && (expectedEntity::class != (contentState ?: Unit)::class))
        // On the first switch, wait until the expected entity arrives
        if (firstContentSwitch.element && isContentStateMismatch) {
            return
        }

        val newQueuePresenter: ru.syreno.tv.hd.presentation.music.presenter.HdMusicPlayerPresenter? = when (contentState) {
            is ru.syreno.domain.model.MusicEntity.Content -> ru.syreno.tv.hd.presentation.music.presenter.HdMusicPlayingPresenter.INSTANCE
            is ru.syreno.domain.model.MusicEntity.Radio -> ru.syreno.tv.hd.presentation.music.presenter.HdMusicNextTrackPresenter.INSTANCE
            is ru.syreno.domain.model.MusicEntity.Unknown, null -> null
        }
        // An unchanged presenter means nothing is redone, and firstContentSwitch stays set in that
        // case.
        if (newQueuePresenter == fragment.queuePresenter) {
            return
        }
        fragment.queuePresenter = newQueuePresenter
        newQueuePresenter?.setControlsVisible(shuffleButton, repeatButton)

        fragment.restorePlayback()
        fragment.viewModel.playerDelegate.queue.value?.let { tracks ->
            newQueuePresenter?.submitTracks(fragment.adapter, tracksCarousel, tracks)
        }
        fragment.viewModel.playerDelegate.queueState.value?.let { state ->
            fragment.handleContentState(state)
        }
        if (firstContentSwitch.element) {
            // Centering is posted one second later, only on the first accepted switch.
            fragment.handler.postDelayed(CenterCarouselRunnable(fragment, tracksCarousel, 1), 1000L)
        }
        fragment.lastTrackId = null
        firstContentSwitch.element = false
    }
}
