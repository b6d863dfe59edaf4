/*
 * Delegates invoke to ResponseParser::checkResult; DeviceAuthorizationRequestTask passes this
 * class's instance to executeSafely.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Checks  response to submit device authorization
 */
class SubmitDeviceAuthorizationResponseChecker : (Response) -> Unit by ResponseParser::checkResult {
    companion object {
        /**
         * Stateless shared instance.
         */
        val instance = SubmitDeviceAuthorizationResponseChecker()
    }
}
