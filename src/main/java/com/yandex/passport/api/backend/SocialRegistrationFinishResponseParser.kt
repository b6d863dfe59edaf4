package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * parses response to social registration finish request
 */
class SocialRegistrationFinishResponseParser : (Response) -> Unit by ResponseParser::checkStatus {
    companion object {
        /**
         * Stateless shared instance; Checker, Validator and Inspector forward to this same
         * function.
         */
        val instance = SocialRegistrationFinishResponseParser()
    }
}
