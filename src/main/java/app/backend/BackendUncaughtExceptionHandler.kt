package app.backend

import logging.Logger

/**
 * Crash handler of the music backend process: logs the uncaught exception, tells onCrash if one is
 * given, then hands the exception on to the handler that was installed before.
 */
class BackendUncaughtExceptionHandler(
    private val previous: Thread.UncaughtExceptionHandler?,
    private val onCrash: ((Throwable) -> Unit)?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.e(throwable, "Uncaught exception in the music backend")
        onCrash?.invoke(throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
