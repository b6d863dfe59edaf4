/*
 * Maps an okhttp Response to an AuthResult through the backend parser's parseCodeResponse, using
 * the Cookie's environment.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.AuthResult
import com.yandex.passport.account.Cookie
import okhttp3.Response

internal class EnvironmentTokenMapper(
    private val parser: AuthBackendClient,
    private val config: Cookie
) : (Response) -> AuthResult {
    override fun invoke(resp: Response): AuthResult {
        // Null stands where ClientTokenMapper passes an analytics event.
        return parser.backendParser.parseCodeResponse(resp, config.environment, null)
    }
}
