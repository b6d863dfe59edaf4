/*
 * Builds ExoPlayer media sources through a visitor, where each playable kind has its own callback
 * that returns a source. Two of the callbacks wrap a data source factory in a
 * ProgressiveMediaSource, and the queue callback returns a SilenceMediaSource sized to the track.
 * The user agent, the HTTP service and the extractor factory are lazy, so each is built once per
 * instance on first use. Every progressive factory shares that one extractor factory. visitItem
 * passes the enclosing instance to PlayerDataSourceFactory, so that data source can reach this
 * factory's members.
 */
package com.yandex.music.sdk.yxoplayer

import android.content.Context
import android.net.Uri
import app.catalog.model.MisaLixInfoResponse
import media.codec.json.CodecInfoListParser
import com.google.android.exoplayer2.MediaItem as n_2
import com.google.android.exoplayer2.source.ProgressiveMediaSource as o_2
import com.google.android.exoplayer2.source.SilenceMediaSource as t_2
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.DataSource as d_2
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource as i_2
import com.google.android.exoplayer2.util.Util
import com.yandex.music.sdk.network.HttpClient
import com.yandex.music.sdk.yxoplayer.catalog.quality.QualitySettings
import app.download.CacheDataSourceProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory as e_2
import app.json2.JsonConverterFactory
import player.PlayerDataSourceFactory
import app.visitor.MisaLixPlayable
import app.visitor.ConnectQueueVisitor
import app.visitor.TrackNode
import app.visitor.Visitor

internal class MediaSourceFactory(
    val context: Context,
    val qualitySettings: QualitySettings,
    val httpClient: HttpClient,
    val clientName: String,
) {

    val userAgent = lazy { Util.getUserAgent(context, context.packageName) }

    val api =
        lazy {
            // The JSON converter is set up before the service is created, so every response the
            // service parses already goes through this converter.
            val converterFactory = JsonConverterFactory()
                .apply {
                    // Responses of type MisaLixInfoResponse are parsed with
                    // CodecInfoListParser instead of the default converter.
                    addResponseConverter(
                        MisaLixInfoResponse::class.java,
                        CodecInfoListParser(),
                    )
                }
            httpClient.createService(CacheDataSourceProvider::class.java, converterFactory)
        }

    val extractors = lazy { e_2() }

    val mediaSourceVisitor = object : Visitor<Any> {

        // The file-backed factory is built at most once per visitor and reused by every visitTrack
        // call.
        private val fileMediaSourceFactory by lazy { createDataSourceFactory(FileDataSource.Factory()) }

        private val httpMediaSourceFactory by lazy {
            createDataSourceFactory(i_2.Factory().setUserAgent(userAgent.value))
        }

        override fun visitTrack(track: TrackNode): Any {
            return createMediaSource(fileMediaSourceFactory, null)
        }

        override fun visitQueue(queue: ConnectQueueVisitor): Any {
            // The track's duration in milliseconds.
            return t_2(queue.track.duration.toLong() * 1000)
        }

        override fun visitItem(playable: MisaLixPlayable): Any {
            // A new progressive factory is built on each call, because every playable needs its
            // own PlayerDataSourceFactory.
            return createMediaSource(
                createDataSourceFactory(PlayerDataSourceFactory(this@MediaSourceFactory, playable)),
                "",
            )
        }
    }

    private fun createDataSourceFactory(factory: d_2.Factory) =
        o_2.Factory(factory, extractors.value)

    private fun createMediaSource(sourceFactory: o_2.Factory, uri: String?): o_2 {
        // A null string stays a null Uri, and any other string is parsed before the MediaItem is
        // built.
        return sourceFactory.createMediaSource(n_2.Builder().setUri(uri?.let { Uri.parse(it) }).build())
    }
}
