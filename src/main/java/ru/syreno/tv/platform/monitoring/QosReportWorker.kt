/*
 * Hands the base worker an injected uploader. qosReporter must be injected before createWork runs,
 * or reading the lateinit field throws.
 */
package ru.syreno.tv.platform.monitoring

import android.content.Context
import androidx.work.WorkerParameters
import javax.inject.Inject
import app.monitoring.qos.Uploader
import ru.Marker

class QosReportWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : BaseQosReportWorker(appContext, workerParams), Marker {

    @Inject
    lateinit var qosReporter: Uploader

    override fun createReporter(): Uploader {
        return qosReporter
    }
}
