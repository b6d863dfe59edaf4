/*
 * Function adapter that forwards each web event it receives to viewModel.reportEvent.
 */
package com.yandex.passport.internal.ui.domik.smartlock

import com.yandex.passport.analytics.WebAmEvent

internal class MetricaEventRef(private val viewModel: WebAmViewModel) : Function1<WebAmEvent, Unit> {

    override fun invoke(e: WebAmEvent) {
        viewModel.reportEvent(e)
    }
}
