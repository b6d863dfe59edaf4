package com.yandex.music.sdk.helper.ui.analytics

import app.ui.buttons.ActionsListener
import app.ui.buttons.PlaybackControlListener
import music.auth.SdkEventReporter

/**
 * Every report here goes to the "bigplayer" reporter, and each method passes a shared, stateless
 * object as the attribute block.
 */
internal class BigPlayerEvent : SdkEventReporter("bigplayer"), PlaybackControlListener, ActionsListener {

    override fun reportDisLikeAuth() {
        report(block = BigPlayerEventReportDisLikeAuth)
    }

    override fun reportLikeAuth() {
        report(block = BigPlayerEventReportLikeAuth)
    }

    /**
     * Undislike is written under the "auth" key, next to the auth like and dislike events.
     */
    override fun reportUnDislike() {
        report(block = BigPlayerEventReportUnDislike)
    }

    override fun reportPlay() {
        report(block = BigPlayerEventReportPlay)
    }

    override fun reportPause() {
        report(block = BigPlayerEventReportPause)
    }

    override fun reportUnLike() {
        report(block = BigPlayerEventReportUnLike)
    }

    override fun reportDisLike() {
        report(block = BigPlayerEventReportDisLike)
    }

    override fun reportLike() {
        report(block = BigPlayerEventReportLike)
    }

}
