/*
 * Wraps a ResponseParser as a function from an OkHttp Response to LoginSdkResult, delegating each
 * call to parseAccessTokenResult.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.LoginSdkResult
import okhttp3.Response

internal class LoginSdkTokenParser(
    private val parser: ResponseParser
) : (Response) -> LoginSdkResult {

    override fun invoke(response: Response): LoginSdkResult = parser.parseAccessTokenResult(response)

}
