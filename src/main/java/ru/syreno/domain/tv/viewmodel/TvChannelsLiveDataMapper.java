/*
 * Maps a list of channels to LiveData holding one ChannelItem per channel and flags the item whose
 * content id matches the view model's current channel. Before mapping, each call refreshes the
 * view model's program store, so the current and next programs follow the channel data.
 */
package ru.syreno.domain.tv.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import app.content.ChannelItem;
import app.tv.model.TvChannel;
import app.tv.model.TvProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import livemappers.ChannelsToLiveProgramsKt;

/**
 * На основе списка каналов формирует LiveData со списком {@link ChannelItem}.
 */
public final class TvChannelsLiveDataMapper implements Function {

    public final TvPlayerViewModel viewModel;

    public TvChannelsLiveDataMapper(TvPlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        TvPlayerViewModel this$0 = viewModel;
        List<TvChannel> channels = (List) obj;

        Map<String, String> analyticsParams = TvPlayerViewModel.FROM_BLOCK_PARAMS;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TvProgramLiveDataStore tvProgramLiveDataStore = this$0.getActiveChannelIndexLiveProvider();
        List<TvChannel> list2 = this$0.getChannelsLive().getValue();
        // The programs come from the view model's channels LiveData, not from the argument. If
        // that value is null, the map is empty, and updatePrograms then drops every per-channel
        // LiveData in the store.
        Map<TvChannel, List<TvProgram>> channelProgramsMap = list2 == null ? null : ChannelsToLiveProgramsKt.channelsToLivePrograms(list2);
        if (channelProgramsMap == null) {
            channelProgramsMap = MapsKt.emptyMap();
        }
        tvProgramLiveDataStore.updatePrograms(channelProgramsMap);
        // This must run after updatePrograms, because it reads the map just stored and reposts
        // each pair against a fresh clock reading.
        this$0.getActiveChannelIndexLiveProvider().refreshCurrentPrograms();

        Intrinsics.checkNotNullExpressionValue(channels, "channels");

        ArrayList<ChannelItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
        for (TvChannel tvChannel : channels) {
            TvChannel channel = this$0.getCurrentChannel();
            // Example: channels with ids 1 and 2 and a current channel with id 2 give items
            // flagged false, then true. When there is no current channel, each id is compared with
            // null.
            list.add(new ChannelItem(tvChannel.contentId, tvChannel.logoUrl, tvChannel.title, Intrinsics.areEqual(tvChannel.contentId, channel == null ? null : channel.contentId)));
        }
        return new MutableLiveData(list);
    }
}
