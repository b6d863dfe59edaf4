/*
 * Implements the remote lyrics-control stub, which logs a view report and passes it to the
 * facade's lyrics reporter on the main thread.
 */
package com.yandex.music.sdk.engine.backend.content

import android.os.Looper
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.sdk.lyrics.LyricsControl
import com.yandex.music.sdk.lyrics.LyricsReportBundle
import thread.dispatch.MainThreadDispatcher
import kotlin.random.Random
import logging.Logger
import app.lyrics.report.LyricsReportResult

internal class BackendLyricsControl(facade: Facade) : LyricsControl.Stub() {
    val reporter = facade.lyricsReporter

    val mainDispatcher = MainThreadDispatcher(Looper.getMainLooper())

    override fun reportLyrics(bundle: LyricsReportBundle) {
        // The block's result is thrown away; callOnMainThread is used only to run the report on
        // the main thread.
        mainDispatcher.callOnMainThread {
            // Random int plus current millis, e.g. "v42_t1000", so repeated reports of one track
            // get distinct ids.
            val id = "v${Random.Default.nextInt()}_t${System.currentTimeMillis()}"
            Logger.tag("LyricsReporter")
            Logger.i("[18618] report_view(id=$id, track=${bundle.trackInfo.trackId})")
            // A view report passes null as the third argument where the click report passes 1.
            reporter.report(LyricsReportResult(id, bundle, null))
        }
    }
}
