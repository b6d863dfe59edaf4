package com.yandex.music.sdk.catalogsource

import app.api.MusicApi
import app.api.UrlApi
import com.yandex.music.sdk.catalogsource.converters.LrcLineParser
import com.yandex.music.sdk.lyrics.LyricsFormat
import com.yandex.music.sdk.lyrics.LyricsReportBundle
import com.yandex.music.sdk.network.await
import parsing.newParseException as parseError
import lyrics.LyricsDownloadInfo
import lyrics.SyncLyrics2
import okio.ByteString.Companion.encodeUtf8
import playback2.MajorInfo
import app.station.StationApi

internal class CatalogSource(
    private val catalogApi: MusicApi,
    private val catalogFilesApi: UrlApi,
    private val rotorApi: StationApi,
    private val secretStorageKey: String,
) {

    /**
     * Fetches the signed lyrics metadata, then downloads the LRC file it points to; a missing
     * field or a file with no parsable line throws a parse error.
     */
    suspend fun getSyncLyrics(trackId: Int, timestamp: Long?): SyncLyrics2 {
        // Whole seconds; the same value is signed and sent, so it must not be read twice.
        val epoch = System.currentTimeMillis() / 1000
        // Request is signed with an HMAC-SHA256 of the track id and the epoch seconds
        val signature = "$trackId$epoch".encodeUtf8()
            .hmacSha256(secretStorageKey.encodeUtf8())
            .base64()

        val lyricsResponse = catalogApi.getLyrics(
            trackId.toString(),
            timestamp,
            epoch,
            signature
        ).await().downloadInfo?.let {
            // Every field except writers is required; one missing field aborts the call rather
            // than returning partial lyrics.
            val id = it.lyricId
                ?: throw parseError("Invalid LyricsDownloadInfo - int id is required")
            val externalId = it.externalLyricId
                ?: throw parseError("Invalid LyricsDownloadInfo - external id is required")
            val mdsUrl = it.url
                ?: throw parseError("Invalid mds url")
            val writers = it.writers?.filterNotNull()
            val major = it.major?.let { major ->
                MajorInfo(
                    major.id ?: throw parseError("Invalid major id"),
                    major.name,
                    major.techName ?: throw parseError("Invalid major name")
                )
            } ?: throw parseError("Invalid major object")
            LyricsDownloadInfo(id, externalId, mdsUrl, writers, major)
        } ?: throw parseError("Invalid download info received")

        // The file is downloaded only after the metadata has been validated.
        val lrc = catalogFilesApi
            .fetchUrl(lyricsResponse.url)
            .await()

        val reportBundle = LyricsReportBundle.TrackInfo(trackId, null, null)
        val format = LyricsFormat.LRC
        // Matches LRC lines of the form "[mm:ss.xx]text"
        val regex = Regex("\\[(\\d{2,}):(\\d\\d)\\.(\\d\\d)](.*)")
        // A file with no timestamped lines yields an empty list and is rejected as invalid.
        val lines = lrc.lineSequence()
            .mapNotNull(LrcLineParser(regex))
            .toList()
            .takeIf { it.isNotEmpty() }
            ?: throw parseError("Invalid lyrics")

        return SyncLyrics2(
            reportBundle,
            lyricsResponse.downloadId,
            lyricsResponse.externalId,
            lyricsResponse.major,
            lyricsResponse.writers,
            format,
            lines
        )
    }
}
