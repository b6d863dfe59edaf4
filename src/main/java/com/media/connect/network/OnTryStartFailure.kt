/*
 * On a start failure while stopRequested is set, it clears the response, shuts down the failed
 * Cyvitec and calls start again.
 */
package com.media.connect.network

import cyvitec.facade.CyvitecFacade
import logging.Logger

internal fun CyvitecFacade.onTryStartFailure(cyvitec: Cyvitec, e: Throwable) {
    if (stopRequested.get()) {
        Logger.tag(CyvitecFacade.TAG)
        Logger.d("start retry loop cause of Cyvitec failure: $e")
        responseFlow.value = null
        cyvitec.shutdown()
        start()
    }
}
