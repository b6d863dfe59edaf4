/*
 * Runs cancellable jobs on one background thread and reports completion on the main thread.
 * postWithCompletion takes a job list such as activeJobs or pendingJobs. It cancels whatever that
 * list holds, then wraps, records and posts the new job. A wrapper whose job was not cancelled
 * runs its callback on the main looper, which removes it from the list. cancelJobs drops queued
 * runs, flips each job's cancellation flag once and fails its open futures.
 */
package com.yandex.music.shared.unified.playback.domain

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.annotation.VisibleForTesting
import app.core.VariantHolder
import com.yandex.music.shared.backend_utils.utils.FutureWrapper
import com.yandex.music.shared.unified.playback.data.UnifiedPlaybackCancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import reporting.reportError

internal class UnifiedJobsTracker {

    val queueHandler: Handler
    val mainHandler: Handler

    val activeJobs = CopyOnWriteArrayList<JobWrapper>()
    val pendingJobs = CopyOnWriteArrayList<JobWrapper>()

    init {
        // The thread must be started first, because its looper is null until then and the queue
        // handler needs it.
        val selfThread = HandlerThread("MusicSdkQueuesThread")
        selfThread.start()
        queueHandler = Handler(selfThread.looper)
        mainHandler = Handler(Looper.getMainLooper())
    }

    fun postWithCompletion(
        job: CancellableTask,
        jobs: MutableList<JobWrapper>,
        onComplete: () -> Unit
    ) {
        // Cancelling first means the list then holds only the new job; the reason names that job
        // by class and identity hash.
        cancelJobs(jobs, "Replaced by another job: ${job.javaClass.simpleName}(${System.identityHashCode(job)}).")
        JobWrapper(job, onComplete = {
            jobs.remove(it)

            onComplete()
        }).let {
            jobs.add(it)
            queueHandler.post(it)
        }
    }

    fun cancelJobs(jobs: MutableList<JobWrapper>, reason: String) {
        val queueHandler = this.queueHandler

        // Unqueueing every run not yet started comes before flagging tokens, so those runs never
        // start.
        jobs.forEach {
            queueHandler.removeCallbacks(it)
        }

        jobs.forEach {
            // Cancels the job's token once and every future still pending on it.
            val token = it.job.cancellation
            if ((token.first as AtomicBoolean).compareAndSet(false, true)) {
                val futures = token.second as CopyOnWriteArrayList<FutureWrapper<*>>
                for (future in futures) {
                    // The future's own lock keeps this check-and-complete from racing a normal
                    // completion; futures already done or cancelled are skipped.
                    val lock = future.lock
                    lock.lock()
                    try {
                        if (future.done || future.cancelled) {
                            continue
                        }
                        future.cancelled = true
                        future.complete(exception = FutureWrapper.FutureCancelledException(reason))
                        val callbacks = future.listeners
                        // Listeners run while the lock is held and are then cleared, so none fires
                        // twice.
                        callbacks.forEach { callback -> callback() }
                        callbacks.clear()
                    } finally {
                        lock.unlock()
                    }
                }
                futures.clear()
            }
        }

        // The emptied list is ready for the job postWithCompletion adds next.
        jobs.clear()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal inner class JobWrapper(
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val job: CancellableTask,
        val onComplete: (JobWrapper) -> Unit
    ) : Runnable {
        /**
         * Cancellation exceptions are only logged and other exceptions are reported, so neither
         * escapes the handler thread.
         */
        override fun run() {
            try {
                Logger.log("[679] ${job.javaClass.simpleName}(${System.identityHashCode(job)}) run")
                job.run()
                Logger.log("[679] ${job.javaClass.simpleName}(${System.identityHashCode(job)}) finished")
            } catch (e: UnifiedPlaybackCancellationException) {
                Logger.log("[679] ${job.javaClass.simpleName}(${System.identityHashCode(job)}) cancelled")
            } catch (e: Exception) {
                reportError(e) { "[679] ${job.javaClass.simpleName}(${System.identityHashCode(job)}) failed" }
            } finally {
                // A cancelled job gets no callback, since cancelJobs has already cleared it from
                // its list.
                if (!job.isCancelled()) {
                    mainHandler.post {
                        onComplete(this)
                    }
                }
            }
        }
    }
}

/**
 * A cancellation holder keeps its flag in first and its pending futures in second.
 */
internal val VariantHolder<*>.isCancelled: Boolean
    get() = (first as AtomicBoolean).get()
