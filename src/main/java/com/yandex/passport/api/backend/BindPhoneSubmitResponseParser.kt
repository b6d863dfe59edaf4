package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.PhoneConfirmationResult
import okhttp3.Response

/**
 * Parses response to submit phone for bind to account
 */
class BindPhoneSubmitResponseParser : (Response) -> PhoneConfirmationResult.PhoneSubmitResponse
by ResponseParser::parseCodeWithDelay {
    companion object {
        /**
         * Stateless forwarder to ResponseParser, so one shared instance serves every call.
         */
        val instance = BindPhoneSubmitResponseParser()
    }
}
