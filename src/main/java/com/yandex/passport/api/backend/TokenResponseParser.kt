/*
 * Wraps a ResponseParser as a function from an OkHttp Response to MasterToken, delegating each
 * call to parseToken.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal class TokenResponseParser(
    private val parser: ResponseParser
) : (Response) -> MasterToken {

    override fun invoke(response: Response): MasterToken = parser.parseToken(response)

}
