/*
 * Delegates invoke to ResponseParser::parseValidationErrors, yielding a nullable String.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Transforms Login Validation Response into String
 */
class LoginValidationResponseParser : (Response) -> String? by ResponseParser::parseValidationErrors {
    companion object {
        /**
         * One shared instance; the class holds no state of its own.
         */
        val instance = LoginValidationResponseParser()
    }
}
