/*
 * Turns big-player UI callbacks into analytics reports under the name bigplayer. Every override
 * and report method hands report one block that fills an AttributesBuilder.
 */
package com.yandex.music.sdk.helper.ui.analytics

import app.ui.buttons.ActionsListener
import app.ui.buttons.PlaybackControlListener
import com.yandex.music.sdk.api.playercontrol.playback.Playback.RepeatMode
import music.auth.SdkEventReporter
import com.yandex.music.sdk.helper.analytics.report

/**
 * Implements both listener interfaces, so callbacks of either kind reach this one reporter.
 */
internal class BigPlayerEvent : SdkEventReporter("bigplayer"), PlaybackControlListener, ActionsListener {

    /**
     * Overrides pass stateless singleton blocks, so a callback creates no new block object.
     */
    override fun onNext() {
        report(block = BigPlayerEventReportDisLikeAuth)
    }

    override fun onPause() {
        report(block = BigPlayerEventReportLikeAuth)
    }

    override fun onPlay() {
        report(block = BigPlayerEventReportUnDislike)
    }

    override fun onPlayRequested() {
        report(block = BigPlayerEventReportPlay)
    }

    override fun onPauseRequested() {
        report(block = BigPlayerEventReportPause)
    }

    override fun onPrevious() {
        report(block = BigPlayerEventReportUnLike)
    }

    override fun onSeekForward() {
        report(block = BigPlayerEventReportDisLike)
    }

    override fun onStop() {
        report(block = BigPlayerEventReportLike)
    }

    /**
     * A new block is built on each call to carry hq, which is reported as on or off.
     */
    fun reportHq(hq: Boolean) {
        report(block = BigPlayerEventReportHq(hq))
    }

    fun reportRepeat(mode: RepeatMode) {
        report(block = BigPlayerEventReportRepeat(mode))
    }

    fun reportMyMusic() {
        report(block = BigPlayerEventReportMyMusic)
    }

    fun reportLogo() {
        report(block = BigPlayerEventReportLogo)
    }

    fun reportShuffle(enable: Boolean) {
        report(block = BigPlayerEventReportShuffle(enable))
    }
}
