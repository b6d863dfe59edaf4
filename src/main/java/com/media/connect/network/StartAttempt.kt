/*
 * Makes one start attempt, returning true when no further attempt is needed and false after
 * tryStart fails.
 */
package com.media.connect.network

import cyvitec.facade.CyvitecFacade
import cyvitec.facade.CyvitecFacade.TryStartResult
import logging.Logger

internal suspend fun CyvitecFacade.startAttempt(attempt: Int): Boolean {
    // If the flag is already set, tryStart is skipped and the function returns true.
    if (!stopRequested.compareAndSet(false, true)) {
        Logger.tag(CyvitecFacade.TAG)
        Logger.i("cancel retry loop, since facade not started")
        return true
    }
    return when (val tryStartResult = tryStart()) {
        TryStartResult.Started -> {
            Logger.tag(CyvitecFacade.TAG)
            Logger.i("start success from ${attempt} attempt")
            true
        }
        is TryStartResult.Error -> {
            // Clearing the flag lets the next attempt claim it.
            stopRequested.set(false)
            false
        }
    }
}
