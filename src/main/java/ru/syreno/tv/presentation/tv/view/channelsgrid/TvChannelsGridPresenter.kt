/*
 * A view holder that inflates the channel grid layout into its container and sets up the grid with
 * a lazily built channel adapter, a spacing decoration and a scroll listener. Focus gains, clicks,
 * reload presses and at-top changes are forwarded to listener. The listener is read when each
 * event fires, so it can be set after construction, and events are dropped while it is null.
 * showChannels fills the adapter, and resetGrid reattaches that same adapter.
 */
package ru.syreno.tv.presentation.tv.view.channelsgrid

import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.android.res.getDimensionPixelSize
import app.tv.model.TvChannel
import app.tv.model.TvProgram
import base.BaseViewHolder
import ru.syreno.tv.hd.presentation.base.view.rv.GridSelectionAction
import ru.syreno.tv.hd.presentation.base.view.rv.HdVerticalGrid
import ru.syreno.tv.utils.isVisible
import ru.syreno.zeasn.tv.R
import time.Clock
import ui.channelgrid.ChannelProgramPresenter
import ui.channelgrid.GridSpacingDecoration
import ui.channelgrid.SkeletonAdapter

internal class TvChannelsGridPresenter(
    container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val channelsSource: () -> Clock,
    private val liveDataFactory: (TvChannel) -> LiveData<Pair<TvProgram, TvProgram?>>
) : BaseViewHolder(container) {

    /**
     * Both views are taken from the inflated layout in init.
     */
    @JvmField val channelsGrid: HdVerticalGrid
    @JvmField val noChannelsView: NoChannelsErrorView

    /**
     * resetGrid cancels and clears this animator.
     */
    var selectionAnimator: AnimatorSet? = null

    val gridView: HdVerticalGrid
        get() = channelsGrid

    /**
     * Высота заголовка строки вместе с отступом под ним
     */
    val channelRowOffset: Int by lazy {
        // Resolved on first read. Example: a header of 40 px plus spacing of 16 px gives 56.
        context.getDimensionPixelSize(R.dimen.hd_content_grid_row_header_height) +
            context.getDimensionPixelSize(R.dimen.hd_content_grid_row_header_spacing)
    }

    val skeletonAdapter by lazy { SkeletonAdapter(16) }

    val channelsGridAdapter by lazy {
        // Three callbacks are passed. The first builds a decorator per card, the second reports
        // only focus gains, not losses, and the third reports clicks.
        val channelPresenter = ChannelProgramPresenter(
            { context: Context ->
                ChannelGridItemSnippetDecorator(context, null, 0)
            },
            { channel: TvChannel, _: View, hasFocus: Boolean ->
                if (hasFocus) {
                    listener?.onChannelFocused(channel.contentId)
                }
            },
            { channel: TvChannel ->
                listener?.onChannelClicked(channel.contentId)
            },
            lifecycleOwner,
            channelsSource,
            liveDataFactory,
        )
        // The adapter starts empty, and showChannels supplies the items.
        ChannelsGridSnippetAdapter(this, channelPresenter, emptyArray())
    }

    var listener: ChannelsGridListener? = null
    @JvmField val scaleFactors: Pair<Float, Float> = Pair(1f, 1f)

    init {
        // With container as the root, the layout is attached to it and container is returned, so
        // the lookups below search the container.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_tv_channels_grid, container)

        channelsGrid = view.findViewById(R.id.channelsGrid)
        noChannelsView = view.findViewById(R.id.noChannelsScreen)
        noChannelsView.setOnReloadClickListener {
            listener?.onReloadClicked()
        }

        val spacing = run {
            val spacingVertical =
                context.getDimensionPixelSize(R.dimen.snippet_channel_grid_item_spacing_vertical)
            val spacingHorizontal =
                context.getDimensionPixelSize(R.dimen.snippet_channel_grid_item_spacing_horizontal)
            GridSpacingDecoration(4, spacingVertical, spacingHorizontal)
        }

        // The selection strategy is set before the adapter is attached, and resetGrid repeats the
        // same order.
        channelsGrid.selectionStrategy = GridSelectionAction.PostedSelection.INSTANCE
        channelsGrid.setAdapter(channelsGridAdapter)
        channelsGrid.addItemDecoration(spacing)

        channelsGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (channelsGrid.isVisible) {
                    // An offset of 0 means the grid is at its top. A value is sent on every scroll
                    // event while the grid is visible, even when it has not changed.
                    listener?.onAtTopChanged(recyclerView.computeVerticalScrollOffset() == 0)
                }
            }
        })
    }

    fun resetGrid() {
        // Cancels any running selection animation before restoring the strategy and the adapter.
        // The adapter is the same lazy instance, so its items stay in place.
        selectionAnimator?.cancel()
        selectionAnimator = null
        channelsGrid.selectionStrategy = GridSelectionAction.PostedSelection.INSTANCE
        channelsGrid.setAdapter(channelsGridAdapter)
    }

    fun showChannels(channels: List<TvChannel>) {
        channelsGridAdapter.setItems(channels)

        // The first item is selected only when the grid already holds focus. An empty list leaves
        // the selection unchanged.
        if (channelsGrid.hasFocus() && channels.isNotEmpty()) {
            channelsGrid.selectPosition(0)
        }
    }

    interface ChannelsGridListener {
        fun onChannelClicked(channelId: String)
        fun onChannelFocused(channelId: String)
        fun onAtTopChanged(isAtTop: Boolean)
        fun onReloadClicked()
    }
}
