package ru.syreno.tv.presentation.tv.view.playercontrols

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content.ChannelItem
import app.presentation.channel.ChannelCategoryViewHolder
import app.tv.model.TvCategory
import app.tv.model.TvChannel
import app.tv.model.TvProgram
import category.CategoryPanel
import ru.syreno.tv.presentation.tv.view.categoriescarousel.TvCategoriesCarouselPresenter
import ru.syreno.tv.presentation.tv.view.categoriescarousel.TvCategoriesCarouselPresenter.CategoryState
import ru.syreno.tv.presentation.tv.view.channelscarousel.TvChannelsCarouselPresenter
import ru.syreno.tv.presentation.tv.view.channelscarousel.TvChannelsHorizontalCarousel
import ru.syreno.tv.presentation.tv.view.channelsgrid.TvChannelsGridPresenter
import ru.syreno.tv.presentation.tv.view.player.TvPlayerView
import ru.syreno.tv.utils.isVisible
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import state.LoadingState
import time.Clock

/**
 * The controls over the TV player: channels, categories and the channel grid. It keeps whether
 * they are shown; opening them counts as opening the smart hub.
 */
class TvPlayerControlsPresenter(
    private val view: TvPlayerView,
    private val getActiveLiveProvider: (ChannelItem) -> LiveData<Pair<TvProgram, TvProgram?>>?,
    private val getSelectedLiveProvider: (TvChannel) -> LiveData<Pair<TvProgram, TvProgram?>>?,
    private val carouselCategory: LiveData<TvCategory>,
    private val lifecycleOwner: LifecycleOwner,
    private val timeProvider: () -> Clock,
) {

    interface PlayerControlsListener {
        fun onCategoriesClosed()

        fun onChannelsGridFocused()

        fun onGridChannelClicked(channelId: String)

        fun onGridChannelFocused(channelId: String)

        fun onGridExpandChanged(expand: Boolean)

        fun onChannelClicked(channelId: String)

        fun onCategoryFocused(category: TvCategory)

        fun onChannelFocused(channelId: String)

        fun onCategoryClicked(category: TvCategory)

        fun onSmarthubOpened()

        fun onChannelsOpened()

        fun onReloadChannelsClicked()

        fun onProgramListRequested(channelId: String)
    }

    var listener: PlayerControlsListener? = null

    var isShown: Boolean = false
        private set

    /** The controls' layout inside the player view; a bare one is added when the player has none. */
    val controlsView: TvPlayerControlsView = view.findViewById(R.id.controlsView)
        ?: TvPlayerControlsView(view.context, null).also { view.addView(it) }

    @JvmField internal val channelsGridPresenter = TvChannelsGridPresenter(
        controlsView.channelsGridContainer ?: controlsView,
        lifecycleOwner,
        timeProvider,
    ) { channel -> getSelectedLiveProvider(channel) ?: MutableLiveData() }

    val channelsPresenter = ChannelsPresenter(
        TvChannelsCarouselPresenter(controlsView.bottomContainer ?: controlsView, lifecycleOwner, timeProvider) { item ->
            @Suppress("UNCHECKED_CAST")
            item?.let(getActiveLiveProvider) as LiveData<Pair<TvProgram, TvProgram?>?>?
        }
    )

    val categoriesPresenter = TvCategoriesCarouselPresenter(controlsView.topContainer ?: controlsView, lifecycleOwner, carouselCategory)

    val categoryHintPresenter = CategoryPanel(controlsView.categoryHintContainer ?: controlsView)

    /** The clock and the chosen category over the player (the observers of the fragment fill them). */
    @JvmField val timePresenter = ChannelCategoryViewHolder(controlsView.timeContainer ?: controlsView)

    /** Whether the top container shows once the channels have loaded. */
    @JvmField var showCategoryHint: Boolean = false

    /** Whether the top container takes the focus once the channels carousel is filled. */
    @JvmField var showTopContainer: Boolean = false

    /** Whether the next collapse of the grid has to bring focus back to it (see onGridExpandChanged). */
    var gridFocusRequested: Boolean = false

    init {
        channelsPresenter.carouselPresenter.listener = object : TvChannelsCarouselPresenter.ChannelCallbacks {
            override fun onChannelFocused(id: String) { listener?.onChannelFocused(id) }
            override fun onChannelClicked(id: String) { listener?.onChannelClicked(id) }
            override fun onChannelLongClicked(id: String) { listener?.onProgramListRequested(id) }
        }
        categoriesPresenter.listener = object : TvCategoriesCarouselPresenter.Listener {
            override fun onCategoryFocused(category: TvCategory) { listener?.onCategoryFocused(category) }
            override fun onCategorySelected(category: TvCategory) { listener?.onCategoryClicked(category) }
        }
        channelsGridPresenter.listener = object : TvChannelsGridPresenter.ChannelsGridListener {
            override fun onChannelClicked(channelId: String) { listener?.onGridChannelClicked(channelId) }
            override fun onChannelFocused(channelId: String) {
                listener?.onChannelsGridFocused()
                listener?.onGridChannelFocused(channelId)
            }
            override fun onAtTopChanged(isAtTop: Boolean) { listener?.onGridExpandChanged(isAtTop) }
            override fun onReloadClicked() { listener?.onReloadChannelsClicked() }
        }
        controlsView.onErrorScreenFocused = { listener?.onChannelsGridFocused() }
    }

    /** Shows the channels carousel, focused, when it was hidden (as after a channel was picked). */
    fun showControls(animate: Boolean = true) {
        if (!isShown) {
            isShown = true
            listener?.onSmarthubOpened()
        }
        if (controlsView.bottomContainer?.isVisible == false) {
            controlsView.showBottomContainer(animate)
            channelsPresenter.carousel.requestFocus()
            listener?.onChannelsOpened()
        }
    }

    fun hideControls() {
        isShown = false
        tryHideChannels(true)
        // The player takes the keys again unless the focus went elsewhere, as into the opened drawer.
        if (view.rootView.findFocus() == null) view.requestFocus()
    }

    /** Closes the channel grid and the categories; with animate the bottom container slides out too. */
    fun tryHideChannels(animate: Boolean) {
        val gridShown = controlsView.isChannelsGridShown()
        controlsView.channelsGridContainer?.setVisible(false)
        controlsView.hideTopContainer()
        if (animate) controlsView.hideBottomContainer()
        if (gridShown) {
            categoriesPresenter.setCategoryState(CategoryState.DEFAULT)
            applyCategoryState()
            listener?.onCategoriesClosed()
        }
    }

    /** Shows the categories' indicators by their state: saturated only while focused inline. */
    fun applyCategoryState() {
        categoriesPresenter.updateIndicators(categoriesPresenter.getCategoryState() != CategoryState.INLINE, true)
    }

    fun updateLiveProgram(program: TvProgram?) {
        channelsPresenter.refresh()
    }

    fun updateTime(time: Long?) {
        channelsPresenter.refresh()
    }

    fun updateEpg(epg: Pair<TvProgram, TvProgram?>?) {
        channelsGridPresenter.channelsGridAdapter.notifyDataSetChanged()
    }

    /** The channels: the carousel of the playing list, and the grid of the chosen category. */
    inner class ChannelsPresenter(val carouselPresenter: TvChannelsCarouselPresenter) {

        val carousel: TvChannelsHorizontalCarousel
            get() = carouselPresenter.carousel

        fun update(state: LoadingState<List<TvChannel>>) {
            val channels = state.data
            if (state.isLoading) {
                channelsGridPresenter.gridView.setAdapter(channelsGridPresenter.skeletonAdapter)
            } else if (channels != null) {
                channelsGridPresenter.resetGrid()
                channelsGridPresenter.showChannels(channels)
            }
            val empty = !state.isLoading && channels.isNullOrEmpty()
            controlsView.noChannelsScreen?.setVisible(empty)
            channelsGridPresenter.gridView.setVisible(!empty)
        }

        fun onSwitchChannel() {
            carouselPresenter.resetNeighbors()
        }

        fun enableGrid(enable: Boolean) {
            val grid = channelsGridPresenter.gridView
            grid.isFocusable = enable
            grid.descendantFocusability = if (enable) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        fun refresh() {
            carousel.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        }
    }
}
