/*
 * Resolves which TV channel to play and pairs it with that channel's content metadata to build a
 * ChannelInfo for the licensed player base class. loadLicense uses the given player data, or
 * fetches the start channel when that data carries the randomUuid filmId, turning an HTTP 404 into
 * ChannelsNotFoundException. Metadata comes from fallbackSource when it is set, and otherwise from
 * contentMetadataInteractor, keyed by the channel's filmId. buildPlayerData then wraps the player
 * data and playback info in a PlayerDataHolder.
 */
package ru.syreno.domain.viewmodel

import app.callbacks2.PlayerDataHolder
import app.callbacks2.PlayerDataSource
import app.android.res.Navigator
import app.android.res.PlaybackRepository
import io.reactivex.functions.BiFunction
import io.reactivex.Observable
import io.reactivex.Scheduler
import app.functions2.DataMapper
import app.functions2.ViewModelFunction
import io.reactivex.internal.operators.observable.ObservableCache
import io.reactivex.internal.operators.observable.ObservableMap
import app.content.model.ContentMetadata
import app.tv.model.TvChannel
import retrofit2.HttpException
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
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseLicensedContentPlayerActivityViewModel<ChannelPlayerData, ChannelInfo>(
    getActiveUserSubprofileInteractor, getUserSubscriptionInteractor, contentManifestRepository, errorMetadata,
    mainThreadScheduler, workThreadScheduler, navigator
) {

    val contentMetadataInteractor: ContentBonusLoader = getContentMetadataInteractor

    /**
     * When set, supplies the metadata that loadLicense zips with the channel, and
     * contentMetadataInteractor is not called.
     */
    var fallbackSource: ContentMetadata? = null

    override fun loadLicense(data: ChannelPlayerData): Observable<ChannelInfo> {
        // A filmId equal to ChannelPlayerData.randomUuid marks the data as having no concrete
        // channel, so the start channel is fetched instead.
        val channelData = if (data.filmId == ChannelPlayerData.randomUuid) null else data
        val primarySource = channelData?.toObservable() ?: run {
            // Each TvChannel emitted by the start-channel interactor becomes player data built
            // from its contentId.
            val startChannel = ObservableMap<TvChannel, ChannelPlayerData>(getStartTvChannelInteractor()) { ChannelPlayerData.create(it.contentId) }
            // The start channel is cached with an initial capacity of 16
            io.reactivex.internal.functions.ObjectHelper.verifyPositive(16, "initialCapacity")
            // An HTTP 404 means there are no channels
            ObservableCache(startChannel, 16).onErrorResumeNext { error: Throwable ->
                Observable.error<ChannelPlayerData>(if (error is HttpException && error.code() == 404) ChannelsNotFoundException() else error)
            }
        }

        // Without fallbackSource, the zip below subscribes to primarySource twice, once directly
        // and once through flatMap, so the cache keeps the start channel from being fetched twice.
        val fallback = fallbackSource?.toObservable()

        // Without fallbackSource, both arguments come from primarySource, the second through
        // contentMetadataInteractor.
        return Observable.zip(
            primarySource,
            fallback ?: primarySource.flatMap { contentMetadataInteractor(it.filmId) },
            BiFunction<ChannelPlayerData, ContentMetadata, ChannelInfo> { channel, metadata ->
                ChannelInfo(channel.filmId, metadata.kpId, metadata.title, metadata.restrictionAge)
            }
        )
    }

    /**
     * contentData and ottVideoData are not used here; the holder is built from the player data and
     * playback info alone.
     */
    override fun buildPlayerData(
        data: ChannelPlayerData,
        contentData: ChannelInfo,
        videoPlaybackInfo: VideoPlaybackInfo,
        ottVideoData: OttVideoData
    ): PlayerDataSource {
        return PlayerDataHolder(data, videoPlaybackInfo)
    }

    /**
     * Lets callers tell an empty channel list apart from other load errors by checking the
     * exception type.
     */
    class ChannelsNotFoundException : Exception()
}
