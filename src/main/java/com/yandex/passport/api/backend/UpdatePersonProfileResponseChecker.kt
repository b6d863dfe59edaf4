/*
 * Delegates invoke to ResponseParser::checkFieldResponseErrors, the same target
 * UpdatePersonProfileResponseParser uses.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Checks response to update user information
 */
class UpdatePersonProfileResponseChecker : (Response) -> Unit by ResponseParser::checkFieldResponseErrors {
    companion object {
        /**
         * Shared stateless instance.
         */
        val instance = UpdatePersonProfileResponseChecker()
    }
}
