/*
 * Provides a background job that flushes a QoS uploader supplied by a subclass, and a scheduler
 * for that job. Scheduling cancels work with the shared tag and then enqueues a one-time request
 * under a fixed unique name with REPLACE. That request runs only when the network is connected.
 */
package ru.syreno.tv.platform.monitoring

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import io.reactivex.Single
import logging.Logger
import app.monitoring.qos.Uploader

abstract class BaseQosReportWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : RxWorker(appContext, workerParams) {

    /**
     * Called on every run, so the subclass decides whether the uploader is shared or new.
     */
    abstract fun createReporter(): Uploader

    override fun createWork(): Single<Result> {
        // Because there is no error mapping, an exception from flush() errors the Single.
        return Single.fromCallable { createReporter().flush() }
            .map { Result.success() }
    }

    companion object {
        /**
         * Synchronized on the companion, so concurrent schedule calls in one process run one after
         * another.
         */
        @Synchronized
        fun schedule(workManager: WorkManager, workerClass: Class<out BaseQosReportWorker>) {
            Logger.log("Schedule QoS report")

            // Cancels work of every subclass that carries this tag, not only the given
            // workerClass.
            workManager.cancelAllWorkByTag("QOS_WORKER_TAG")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(workerClass)
                .setConstraints(constraints)
                .addTag("QOS_WORKER_TAG")
                .build()

            workManager.enqueueUniqueWork(
                "QOS_WORKER_NAME",
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }
    }
}
