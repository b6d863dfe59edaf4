/*
 * Inflates the channel carousel into the parent, attaches its adapter and turns item focus, click
 * and long-click events into channel-id calls on listener. The position of the last item to gain
 * focus is stored, so the two items beside it can later be faded and slid away or brought back.
 */
package ru.syreno.tv.presentation.tv.view.channelscarousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.channels.carousel.ChannelsCarouselAdapter
import app.content.ChannelItem
import app.tv.model.TvProgram
import base.BaseViewHolder
import ru.syreno.zeasn.tv.R
import time.Clock

class TvChannelsCarouselPresenter(
    parent: ViewGroup,
    owner: LifecycleOwner,
    timeProvider: () -> Clock,
    liveProgramSource: ((ChannelItem?) -> LiveData<Pair<TvProgram, TvProgram?>?>?)
) : BaseViewHolder(parent) {

    /**
     * While this is null, channel events are dropped.
     */
    var listener: ChannelCallbacks? = null

    private var focusedPosition: Int? = null

    @JvmField val adapter: ChannelsCarouselAdapter = ChannelsCarouselAdapter(
        { item, position, isFocused ->
            if (isFocused) {
                // Only gaining focus is recorded; losing focus leaves the last stored position in
                // place.
                focusedPosition = position
                listener?.onChannelFocused(item.id)
            }
        },
        {
            listener?.onChannelClicked(it.id)
        },
        {
            listener?.onChannelLongClicked(it.id)
        },
        liveProgramSource,
        owner,
        timeProvider
    )

    /**
     * Inflating with parent as root attaches the layout and returns the parent, so the carousel is
     * then looked up inside it.
     */
    val carousel: TvChannelsHorizontalCarousel = LayoutInflater.from(context)
        .inflate(R.layout.layout_channels_carousel, parent)
        .findViewById<TvChannelsHorizontalCarousel>(R.id.channelsCarousel)
        .apply { adapter = this@TvChannelsCarouselPresenter.adapter }

    private fun animateItem(view: View, alpha: Float, translationX: Float) {
        view.animate()
            .alpha(alpha)
            .translationX(translationX)
            .setDuration(200)
            .start()
    }

    fun resetNeighbors() {
        val lm = carousel.layoutManager as LinearLayoutManager
        val firstPos = lm.findFirstVisibleItemPosition()
        // Restores full alpha and zero shift at once, without animation, on the items just before
        // and after the first visible position.
        lm.findViewByPosition(firstPos - 1)?.apply {
            alpha = 1f
            translationX = 0f
        }
        lm.findViewByPosition(firstPos + 1)?.apply {
            alpha = 1f
            translationX = 0f
        }
    }

    fun animateNeighbors(show: Boolean) {
        // Nothing happens until some item has gained focus.
        val focusedPosition = focusedPosition ?: return
        val lm = carousel.layoutManager as LinearLayoutManager
        if (show) {
            lm.findViewByPosition(focusedPosition - 1)?.also { animateItem(it, 1f, 0f) }
            lm.findViewByPosition(focusedPosition + 1)?.also { animateItem(it, 1f, 0f) }
        } else {
            // Hiding fades both neighbours out and pushes them 50 px outward, the left one to the
            // left and the right one to the right.
            lm.findViewByPosition(focusedPosition - 1)?.also { animateItem(it, 0f, -50f) }
            lm.findViewByPosition(focusedPosition + 1)?.also { animateItem(it, 0f, 50f) }
        }
    }

    interface ChannelCallbacks {
        fun onChannelFocused(id: String)
        fun onChannelClicked(id: String)
        fun onChannelLongClicked(id: String)
    }
}
