package handlers

import io.reactivex.functions.Consumer
import livemappers.channelsToLivePrograms
import ru.syreno.domain.tv.viewmodel.TvPlayerViewModel
import tvchannels.TvChannelsResult

/**
 * The channels of a category arrived: loading ends and their programs are kept live for the
 * channel grid.
 */
class ChannelsLoadedConsumer(private val viewModel: TvPlayerViewModel) : Consumer<TvChannelsResult> {
    override fun accept(result: TvChannelsResult) {
        viewModel.isChannelsLoading.postValue(false)
        viewModel.selectedChannelIndexLiveProvider.updatePrograms(channelsToLivePrograms(result.channels))
        viewModel.selectedChannelIndexLiveProvider.refreshCurrentPrograms()
    }
}
