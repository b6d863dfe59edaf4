/*
 * Process-wide holder of the application context, one lazily built AnalyticsReporter and the last
 * device uuid received from the metrica identifier callback. appContext must be assigned before
 * reporter is first read. The exception handler reports crashes, then chains to the previous
 * handler.
 */
package com.yandex.music.sdk.analytics

import android.app.Application
import com.yandex.metrica.IIdentifierCallback
import logging.Logger

internal object AppMetricaEngine {

    @Volatile
    var uuid: String? = null

    var activated = false
    /**
     * Reading reporter before this is set throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Application

    private val reporterLazy = lazy {
        AnalyticsReporter(appContext)
    }

    val reporter: AnalyticsReporter
        get() = reporterLazy.value

    val uuidCallback: IIdentifierCallback = UuidCallback()

    private class UuidCallback : IIdentifierCallback {

        override fun onReceive(identifiers: Map<String, String>?) {
            // A null map or missing key resets uuid to null.
            uuid = identifiers?.get("yandex_mobile_metrica_uuid")
        }

        override fun onRequestError(errorReason: IIdentifierCallback.Reason) {
            Logger.w("Metrica identifier not provided: $errorReason")
        }
    }

    class ReportingExceptionHandler(
        private val reporter: AnalyticsReporter,
        private val previousHandler: Thread.UncaughtExceptionHandler?,
    ) : Thread.UncaughtExceptionHandler {

        override fun uncaughtException(thread: Thread, exception: Throwable) {
            reporter.reporter.reportUnhandledException(exception)
            // Runs after reporting, so the crash is recorded before the earlier handler acts.
            previousHandler?.uncaughtException(thread, exception)
        }
    }
}
