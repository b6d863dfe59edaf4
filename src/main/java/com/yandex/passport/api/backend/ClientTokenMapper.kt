/*
 * Adapts an okhttp Response into an AuthResult. It delegates to the backend parser's
 * parseCodeResponse, passing the stored Environment and the getCodeByToken analytics event.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.AuthResult
import com.yandex.passport.account.Environment
import com.yandex.passport.analytics.PassportEvents.CoreEvent
import okhttp3.Response

internal class ClientTokenMapper(
    private val parser: AuthBackendClient,
    private val credentials: Environment
) : (Response) -> AuthResult {
    override fun invoke(resp: Response): AuthResult {
        return parser.backendParser.parseCodeResponse(resp, credentials, CoreEvent.getCodeByToken)
    }
}
