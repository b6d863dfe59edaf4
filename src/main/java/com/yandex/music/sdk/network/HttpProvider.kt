/*
 * Creates the HTTP service interfaces the SDK talks to. Each one is built lazily from one shared
 * HttpClient and has its own JsonConverterFactory, which holds the response and request converters
 * for that service's types. The Lazy-typed providers hand out the lazies themselves, so callers
 * decide when a service is built. catalogSource, likeSource and rotorRepository build higher-level
 * objects on top of those providers. Because lazy defaults to synchronized mode, a concurrent
 * first access still creates each service once. Every lazy must be read only after construction
 * finishes, because the providers' getters return backing lazies that are declared further down.
 */
package com.yandex.music.sdk.network

import app.api.MusicApi
import app.api.UrlApi
import app.parsers.ArtistWrapperParser
import app.parsers.LyricsResponseParser
import app.parsers.TypedJsonParser
import app.parsers.WrapperParser
import responses.AlbumWithTracks
import responses.ArtistBriefInfo
import responses.ArtistTracksPage
import responses.CollectionWrapper
import responses.InfiniteFeedResponse
import responses.LyricsResponse
import responses.Tracks
import com.yandex.music.sdk.catalogsource.CatalogSource
import com.yandex.music.sdk.playaudio.BulkPlays
import com.yandex.music.sdk.playaudio.BulkPlaysBodyConverter
import com.yandex.music.sdk.playaudio.JsonStringAdapter
import com.yandex.music.sdk.playaudio.PlaysApi
import com.yandex.music.sdk.radio.rotor.repository.RotorRepositoryImpl
import app.json2.JsonConverterFactory
import api.tracks.LikeApiHolder
import api.tracks.TrackLikeApi
import app.lyrics3.LyricViewsService
import lyricsjson.LyricsReportResultParser
import lyricsjson.ReportRequestConverter
import music.lyrics.LyricsReportResult
import music.lyrics.ReportRequest
import app.network3.NetworkConfig
import okhttp3.OkHttpClient
import app.rotor.dto.RotorDashboardDto
import rotorjson.DashboardItemsParser
import rotorjson.RotorDashboardParser
import station.DashboardItemsResponse
import app.station.StationApi

class HttpProvider(
    internal val httpClient: HttpClient,
    internal val secretStorageKey: String
) {
    internal val httpConfig: NetworkConfig = httpClient.config

    internal val okHttpClient: OkHttpClient = httpClient.httpClient

    internal val rotorApiProvider: Lazy<StationApi>
        get() = rotorApiLazy

    internal val playAudioApiProvider: Lazy<PlaysApi>
        get() = playAudioApiLazy

    internal val catalogApiProvider: Lazy<MusicApi>
        get() = catalogApiLazy

    /**
     * Reading value forces three services at once (catalog, files and station) and passes
     * secretStorageKey through to the CatalogSource.
     */
    internal val catalogSource = lazy {
        CatalogSource(
            catalogApiProvider.value,
            catalogFilesApiProvider.value,
            rotorApiProvider.value,
            secretStorageKey
        )
    }

    private val catalogFilesApiProvider: Lazy<UrlApi>
        get() = catalogFilesApiLazy

    private val rotorApiLazy = lazy {
        httpClient.createService(
            StationApi::class.java,
            JsonConverterFactory().apply {
                addResponseConverter(RotorDashboardDto::class.java, RotorDashboardParser())
                // This converter is registered under the first generic interface of
                // DashboardItemsResponse, not under the class itself, so lookups match that
                // parameterized type. The index throws if the class implements no interface.
                addResponseConverter(DashboardItemsResponse::class.java.genericInterfaces[0], DashboardItemsParser())
            },
            httpClient.config.language + "rotor/"
        )
    }

    private val playAudioApiLazy = lazy {
        httpClient.createService(
            PlaysApi::class.java,
            JsonConverterFactory().apply {
                // Unlike the catalog service, this one also converts an outgoing BulkPlays body,
                // and its String responses go through JsonStringAdapter.
                addResponseConverter(String::class.java, JsonStringAdapter())
                addRequestConverter(BulkPlays::class.java, BulkPlaysBodyConverter())
            },
            httpClient.config.language
        )
    }

    private val catalogApiLazy = lazy {
        httpClient.createService(
            MusicApi::class.java,
            JsonConverterFactory().apply {
                addResponseConverter(Tracks::class.java, TypedJsonParser(1))
                addResponseConverter(AlbumWithTracks::class.java, WrapperParser(0))
                addResponseConverter(ArtistBriefInfo::class.java, ArtistWrapperParser())
                addResponseConverter(ArtistTracksPage::class.java, WrapperParser(1))
                addResponseConverter(CollectionWrapper::class.java, WrapperParser(2))
                addResponseConverter(InfiniteFeedResponse::class.java, TypedJsonParser(0))
                addResponseConverter(LyricsResponse::class.java, LyricsResponseParser())
            },
            httpClient.config.language
        )
    }

    private val catalogFilesApiLazy = lazy {
        // Unlike the other services, this one is built on httpClientForFiles instead of the shared
        // client, and without any JsonConverterFactory.
        httpClient.buildRetrofit(
            null,
            baseUrl = httpClient.config.language,
            client = httpClient.httpClientForFiles
        )
            .create(UrlApi::class.java)
    }

    private val likeApiLazy = lazy {
        httpClient.createService(
            TrackLikeApi::class.java,
            JsonConverterFactory(),
            httpClient.config.language
        )
    }

    private val lyricsReportApiLazy = lazy {
        httpClient.createService(
            LyricViewsService::class.java,
            JsonConverterFactory().apply {
                addResponseConverter(LyricsReportResult::class.java, LyricsReportResultParser())
                addRequestConverter(ReportRequest::class.java, ReportRequestConverter())
            },
            httpClient.config.language
        )
    }

    internal val likeApiProvider: Lazy<TrackLikeApi>
        get() = likeApiLazy

    @JvmField
    internal val likeSource = lazy {
        LikeApiHolder(likeApiProvider.value)
    }

    internal val rotorRepository = lazy {
        // The repository receives the Lazy, not its value, so constructing the repository does not
        // create the station service.
        RotorRepositoryImpl(rotorApiProvider)
    }

    internal val lyricsReportApiProvider: Lazy<LyricViewsService>
        get() = lyricsReportApiLazy
}
