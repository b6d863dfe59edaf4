/*
 * Sends one lyrics report to the server through a LyricViewsService taken from HttpProvider.
 * report copies the bundle's ids, the format's json string and the click count into a single-entry
 * ReportRequest and enqueues it. The outcome reaches only the onComplete or onError callbacks, and
 * report returns nothing to its caller.
 */
package com.yandex.music.sdk.lyrics

import app.lyrics.report.LyricsReportResult
import app.lyrics3.LyricViewsService
import com.yandex.music.sdk.network.HttpProvider
import com.yandex.music.sdk.network.enqueue
import music.lyrics.ReportRequest
import xz.a_2

private const val LOG_TAG = "LyricsReporter"

internal class LyricsReporter(
    private val httpProvider: HttpProvider
) {
    /**
     * The service is resolved on the first report, not at construction. The cast throws
     * ClassCastException if the provider holds another type.
     */
    private val api = lazy {
        httpProvider.lyricsReportApiProvider.value as LyricViewsService
    }

    fun report(result: LyricsReportResult) {
        a_2.a.x(LOG_TAG)
        a_2.a.i("[18618] --> send report=${result.reportId}")
        val apiService = api.value
        // A missing click count is sent as 0, while a missing albumId or playlistId is passed on
        // as null.
        apiService.fetchLyricViews(
            ReportRequest(
                result = listOf(
                    ReportRequest.ReportEntry(
                        reportId = result.reportId,
                        trackId = result.lyricsBundle.trackInfo.trackId,
                        lyricId = result.lyricsBundle.lyricsInfo.lyricId,
                        externalLyricId = result.lyricsBundle.lyricsInfo.externalLyricId,
                        majorId = result.lyricsBundle.lyricsInfo.majorId,
                        type = result.lyricsBundle.lyricsInfo.format.json,
                        albumId = result.lyricsBundle.trackInfo.albumId,
                        fromPlaylistId = result.lyricsBundle.trackInfo.playlistId,
                        click = result.clicks ?: 0
                    )
                )
            )
        ).enqueue(
            onComplete = { successResult ->
                a_2.a.x(LOG_TAG)
                a_2.a.i("[18618] <-- report(id=${result.reportId}) - success: ${successResult.status}")
            },
            onError = { error ->
                a_2.a.x(LOG_TAG)
                a_2.a.d("[18618] <-- report(id=${result.reportId}) - fail: $error")
            }
        )
    }
}
