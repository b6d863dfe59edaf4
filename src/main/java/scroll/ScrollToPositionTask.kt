package scroll

import androidx.recyclerview.widget.RecyclerView
import ru.syreno.tv.presentation.tv.view.channelscarousel.ChannelsCarouselLayoutManager

/**
 * Scrolls the carousel so that the item at position ends up centred.
 */
class ScrollToPositionTask(
    private val layoutManager: ChannelsCarouselLayoutManager,
    private val recyclerView: RecyclerView,
    private val position: Int,
) : Runnable {
    override fun run() {
        layoutManager.startSmoothScroll(ChannelsCarouselLayoutManager.CenteringSmoothScroller(recyclerView.context, position))
    }
}
