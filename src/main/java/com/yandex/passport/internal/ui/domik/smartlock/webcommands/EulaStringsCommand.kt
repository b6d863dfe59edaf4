package com.yandex.passport.internal.ui.domik.smartlock.webcommands

import com.yandex.passport.a.u.i.D.webbase.BridgeCall
import com.yandex.passport.internal.ui.domik.smartlock.EulaTextProvider
import org.json.JSONObject

/**
 * Answers the page with the texts and urls of the agreements the app shows, each under its key.
 * Keys without a value are left out.
 */
internal class EulaStringsCommand(
    args: JSONObject,
    resultHandler: BridgeCall.ResultHandler,
    private val eulaTextProvider: EulaTextProvider
) : BridgeCall(args, resultHandler) {

    override val method: BridgeCall.Method
        get() = BridgeCall.Method.GetCustomEulaStringsMethod

    override fun execute() {
        val result = JSONObject()
        for (key in EulaTextProvider.EulaKey.values()) {
            eulaTextProvider[key]?.let { result.put(key.value, it) }
        }
        resultHandler.onResult(result)
    }
}
