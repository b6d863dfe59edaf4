/*
 * Singleton handler with no state of its own that turns a Response into a PhoneConfirmationResult
 * through ResponseParser.parseCodeSent.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import okhttp3.Response

internal object SmsCodeSendingParser : (Response) -> PhoneConfirmationResult {

    override fun invoke(response: Response): PhoneConfirmationResult =
        ResponseParser.parseCodeSent(response)
}
