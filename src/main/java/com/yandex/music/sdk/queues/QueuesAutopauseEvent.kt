package com.yandex.music.sdk.queues

import com.yandex.music.sdk.analytics.AppMetricaEngine
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener
import com.yandex.music.sdk.radio.currentstation.RadioStationId

/**
 * Reports the radio that the queues facade starts when there is nothing to restore.
 */
internal object QueuesAutopauseEvent {

    fun reportAutopause(from: String, radio: RadioStationId) =
        AppMetricaEngine.reporter.sendEvent("queues_autopause", QueuesAutopauseReportAction(from, radio))

    fun reportAutopauseError(from: String, radio: RadioStationId, error: ContentControlEventListener.ErrorType) =
        AppMetricaEngine.reporter.sendEvent("queues_autopause_error", QueuesAutopauseErrorReportAction(from, radio, error))
}
