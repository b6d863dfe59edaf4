package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Parses response to social registration finish request
 */
class SocialRegistrationFinishResponseChecker : (Response) -> Unit by ResponseParser::checkStatus {
    companion object {
        /**
         * Forwards to the same function as SocialRegistrationFinishResponseParser; shared
         * stateless instance.
         */
        val instance = SocialRegistrationFinishResponseChecker()
    }
}
