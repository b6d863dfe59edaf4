package ru.syreno.tv.presentation.tv.view.playercontrols

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.content.ChannelItem
import app.tv.model.TvCategory
import app.tv.model.TvChannel
import app.tv.model.TvProgram
import ru.syreno.tv.presentation.tv.view.player.TvPlayerView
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

    fun showControls() {
        if (!isShown) {
            isShown = true
            listener?.onSmarthubOpened()
        }
    }

    fun hideControls() {
        isShown = false
        view.requestFocus()
    }
}
