/*
 * A no-argument callback that reports a BigPlayerEventReportLikeAuth2 event with the presenter's
 * current track index to its analytics, the same event LikeTrackCallback reports.
 */
package com.yandex.music.sdk.helper.ui.views.track

import com.yandex.music.sdk.helper.analytics.report
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEventReportLikeAuthQueue as BigPlayerEventReportLikeAuth2
import indicator.TrackCommonPresenter

class UnlikeTrackCallback(
    private val presenter: TrackCommonPresenter
) : () -> Unit {

    override fun invoke() {
        // When trackIndex is null, no event is sent.
        presenter.trackIndex?.let { index ->
            presenter.analytics.report(
                block = BigPlayerEventReportLikeAuth2(
                    index
                )
            )
        }
    }
}
