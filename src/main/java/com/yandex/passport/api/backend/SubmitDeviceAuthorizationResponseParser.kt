/*
 * Delegates invoke to ResponseParser::checkResult; SubmitDeviceAuthorizationTask passes this
 * class's instance to executeSafely.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * parses response to submit device authorization
 */
class SubmitDeviceAuthorizationResponseParser : (Response) -> Unit by ResponseParser::checkResult {
    companion object {
        /**
         * Stateless shared instance.
         */
        val instance = SubmitDeviceAuthorizationResponseParser()
    }
}
