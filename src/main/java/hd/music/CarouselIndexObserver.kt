/*
 * Reacts to a new queue index by scrolling or refocusing the track carousel and then restoring
 * playback at that index. The lastIndex and forceScroll Ref holders are shared with the caller:
 * the distance from lastIndex, or a pending forced scroll, decides whether the carousel moves. The
 * carousel moves only when the skip flag on the player fragment is not set.
 */
package hd.music

import androidx.lifecycle.Observer
import kotlin.math.abs

class CarouselIndexObserver<T>(val fragment: ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment, val playerFragment: ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment, val lastIndex: kotlin.jvm.internal.Ref.IntRef, val forceScroll: kotlin.jvm.internal.Ref.BooleanRef, val carousel: ru.syreno.tv.hd.presentation.music.view.HdMusicHorizontalCarousel) : Observer<T> {
    override fun onChanged(value: T) {
        // Until a queue presenter exists the change is dropped, so lastIndex is not updated
        // either.
        if (fragment.queuePresenter == null) {
            return
        }
        val index: kotlin.Int = value as kotlin.Int
        // The flag suppresses carousel movement for one change only, but restorePlayback and the
        // lastIndex update below still run.
        if (playerFragment.skipNextTrackChange) {
            playerFragment.skipNextTrackChange = false
        } else {
            val difference = abs(index - lastIndex.element)
            // With lastIndex 3, index 4 gives a difference of 1, so an unfocused contentRoot leads
            // to a focus request. Index 7 gives 4, so the carousel scrolls and then a centering
            // runnable is posted.
            if (forceScroll.element || difference >= 1) {
                if (playerFragment.contentRoot?.isFocused == true) {
                    carousel.scrollToPosition(index)
                } else if (difference > 1) {
                    carousel.scrollToPosition(index)
                    carousel.post(CenterCarouselRunnable(playerFragment, carousel, 0))
                } else {
                    playerFragment.requestCarouselFocus(carousel)
                }
                playerFragment.lastTrackId = playerFragment.viewModel.playerDelegate.queue.value?.elementAtOrNull(index)?.id
                forceScroll.element = false
            }
        }
        playerFragment.restorePlayback(index)
        lastIndex.element = index
    }
}
