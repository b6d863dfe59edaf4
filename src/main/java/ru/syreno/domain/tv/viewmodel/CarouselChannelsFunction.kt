package ru.syreno.domain.tv.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content.ChannelItem
import app.tv.model.TvChannel
import livemappers.channelsToLivePrograms

/**
 * Builds the carousel items of a channel list, the playing channel marked as current. The live
 * programs of the active channels are refreshed from the same list first.
 */
class CarouselChannelsFunction(private val viewModel: TvPlayerViewModel) : Function<List<TvChannel>, LiveData<List<ChannelItem>>> {

    override fun apply(channels: List<TvChannel>): LiveData<List<ChannelItem>> {
        viewModel.activeChannelIndexLiveProvider.updatePrograms(channelsToLivePrograms(channels))
        viewModel.activeChannelIndexLiveProvider.refreshCurrentPrograms()
        val currentId = viewModel.currentChannel?.contentId
        return MutableLiveData(channels.map { channel ->
            ChannelItem(channel.contentId, channel.logoUrl, channel.title, channel.contentId == currentId)
        })
    }
}
