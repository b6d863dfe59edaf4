/*
 * Deferred click report for a lyrics bundle: invoking it builds a fresh id and sends the bundle
 * through the lyrics control's reporter with 1 as the third argument. It runs on the caller's
 * thread and does not use the main-thread dispatcher.
 */
package com.yandex.music.sdk.engine.backend.content

import com.yandex.music.sdk.lyrics.LyricsReportBundle
import kotlin.random.Random
import logging.Logger
import app.lyrics.report.LyricsReportResult

internal class ReportMajorClicked(
    private val lyricsControl: BackendLyricsControl,
    private val bundle: LyricsReportBundle
) : () -> Unit {
    override fun invoke() {
        // Same id format as the view report, so each invocation gets its own id.
        val id = "v${Random.Default.nextInt()}_t${System.currentTimeMillis()}"
        Logger.tag("LyricsReporter")
        Logger.i("[18618] report_click(id=$id, track=${bundle.trackInfo.trackId})")
        lyricsControl.reporter.report(LyricsReportResult(id, bundle, 1))
    }
}
