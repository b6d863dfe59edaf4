/*
 * Maps a tri-state result for the owning smart lock save command onto a bridge reply: true sends
 * OK, false a save error, and null a cancel status.
 */
package com.yandex.passport.a.u.i.D.webcommands

import com.yandex.passport.a.u.i.D.webbase.BridgeCall
import com.yandex.passport.a.u.i.D.webbase.CommandStatusUtils

internal class VisibilityResultHandler(private val owner: SmartLockSaveCommand) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        onResult(result)
    }

    private fun onResult(result: Boolean?) {
        when {
            result == true -> {
                CommandStatusUtils.sendOkStatus(owner.resultHandler)
            }
            result == false -> {
                owner.resultHandler.onError(BridgeCall.ErrorType.SaveError)
            }
            // Null is treated as a cancellation rather than a failure.
            result == null -> {
                CommandStatusUtils.sendCancelStatus(owner.resultHandler)
            }
        }
    }
}
