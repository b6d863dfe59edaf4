/*
 * Response handler that delegates to the injected parser's checkAuthStatus and returns that
 * method's nullable Void result.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal class SendAuthToTrackResponseParser(
    private val parser: ResponseParser
) : (Response) -> Void? {

    override fun invoke(response: Response): Void? = parser.checkAuthStatus(response)
}
