package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Wraps parser.parseAccessToken as a (Response) -> String function value.
 */
internal class ClientTokenResponseParser(
    private val parser: ResponseParser
) : (Response) -> String {
    override fun invoke(response: Response): String {
        return parser.parseAccessToken(response)
    }
}
