/*
 * Wraps a ResponseParser as a function from an OkHttp Response to AccountOptions, delegating each
 * call to its parseAuthMethods.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.AccountOptions
import okhttp3.Response

internal class AuthorizationStartParser(
    private val parser: ResponseParser
) : (Response) -> AccountOptions {

    override fun invoke(response: Response): AccountOptions = parser.parseAuthMethods(response)

}
