/*
 * An exception callback that sends every received exception to the given internal reporter under
 * one fixed error event name.
 */
package com.yandex.passport.model

import com.yandex.metrica.IReporterInternal
import com.yandex.passport.analytics.PassportEvents

class MetricaErrorReporterC(
    val reporter: IReporterInternal
) : (Exception) -> Unit {

    fun reportException(ex: Exception) {
        reporter.reportError(PassportEvents.ErrorEvent.SELF_APPLICATION_TRUSTED_LOAD_APPLICATION_INFO_ERROR.eventName, ex)
    }

    override fun invoke(p1: Exception) {
        reportException(p1)
    }
}
