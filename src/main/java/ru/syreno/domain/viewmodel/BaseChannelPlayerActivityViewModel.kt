package ru.syreno.domain.viewmodel

import app.callbacks2.PlayerDataHolder
import app.callbacks2.PlayerDataSource
import app.android.res.Navigator
import app.android.res.PlaybackRepository
import app.dispatch.ListenerAdapter
import io.reactivex.Observable as j_2
import io.reactivex.Scheduler as n_2
import app.functions2.DataMapper
import app.functions2.ViewModelFunction
import io.reactivex.internal.operators.observable.ObservableCache
import io.reactivex.internal.operators.observable.t_2
import app.content.model.ContentMetadata
import purchase.ContentBonusLoader
import purchase.PlayerDataFetcher
import purchase.PurchaseLoader
import purchase.ResultMapper
import app.reporting.EventTracker
import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor
import ru.syreno.data.utils.toObservable
import ru.syreno.domain.model.ChannelInfo
import ru.syreno.domain.model.playerdata.ChannelPlayerData
import ru.syreno.domain.player.VideoPlaybackInfo
import ru.yandex.video.ott.data.dto.OttVideoData

abstract class BaseChannelPlayerActivityViewModel(
    getContentMetadataInteractor: ContentBonusLoader,
    val getStartTvChannelInteractor: PlayerDataFetcher,
    getActiveUserSubprofileInteractor: GetActiveUserSubprofileInteractor,
    getUserSubscriptionInteractor: PurchaseLoader,
    contentManifestRepository: PlaybackRepository,
    errorMetadata: EventTracker,
    mainThreadScheduler: n_2,
    workThreadScheduler: n_2,
    navigator: Navigator
) : BaseLicensedContentPlayerActivityViewModel<ChannelPlayerData, ChannelInfo>(
    getActiveUserSubprofileInteractor, getUserSubscriptionInteractor, contentManifestRepository, errorMetadata,
    mainThreadScheduler, workThreadScheduler, navigator
) {

    val contentMetadataInteractor: ContentBonusLoader = getContentMetadataInteractor

    /**
     * When set, this becomes the second source in loadLicense instead of the one derived from
     * primarySource.
     */
    var fallbackSource: ContentMetadata? = null

    override fun loadLicense(data: ChannelPlayerData): j_2<Any?> {
        // When filmId equals ChannelPlayerData.randomUuid, the passed data is dropped and the
        // start TV channel is loaded in its place.
        val channelData = if (data.filmId == ChannelPlayerData.randomUuid) null else data
        val primarySource = channelData?.toObservable() ?: run {
            val startChannel = t_2(getStartTvChannelInteractor(), ResultMapper.channelDataExtractor)
            // The start channel is cached with an initial capacity of 16
            io.reactivex.internal.functions.a_2.b(16, "initialCapacity")
            ObservableCache(startChannel, 16).q(DataMapper.INSTANCE)
        }

        val fallback = fallbackSource?.toObservable()

        // Without fallbackSource, both arguments come from primarySource, the second through
        // ViewModelFunction.
        return j_2.G(
            primarySource,
            fallback ?: primarySource.j(ViewModelFunction(this)),
            ListenerAdapter(this)
        )
    }

    override fun buildPlayerData(
        data: ChannelPlayerData,
        contentData: ChannelInfo,
        videoPlaybackInfo: VideoPlaybackInfo,
        ottVideoData: OttVideoData
    ): PlayerDataSource {
        // Only data and videoPlaybackInfo reach the holder; contentData and ottVideoData are
        // ignored here.
        return PlayerDataHolder(data, videoPlaybackInfo)
    }

    class ChannelsNotFoundException : Exception()
}
