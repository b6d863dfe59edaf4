package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * parses response for verification of the sms code
 */
class SmsCodeVerificationResponseParser : (Response) -> Unit by ResponseParser::checkResponse {
    companion object {
        /**
         * Stateless shared instance; the Unit result returns no data to callers.
         */
        val instance = SmsCodeVerificationResponseParser()
    }
}
