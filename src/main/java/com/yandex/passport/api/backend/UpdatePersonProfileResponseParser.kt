/*
 * Delegates invoke to ResponseParser::checkFieldResponseErrors, the same target
 * UpdatePersonProfileResponseChecker uses.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Parses response to update user information
 */
class UpdatePersonProfileResponseParser : (Response) -> Unit by ResponseParser::checkFieldResponseErrors {
    companion object {
        /**
         * Shared stateless instance.
         */
        val instance = UpdatePersonProfileResponseParser()
    }
}
