/*
 * Parses a response into a master token through the client's backend parser, passing along the
 * captured diagnostic event so that parseTokenReported receives it for every response this
 * function handles.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.analytics.PassportEvents.DiagnosticEvent
import kotlin.jvm.internal.Lambda
import okhttp3.Response

class MasterTokenRequestLambda(
    val api: AuthBackendClient,
    val authParams: DiagnosticEvent
) : Lambda<MasterToken>(1), Function1<Response, MasterToken> {

    override fun invoke(response: Response): MasterToken {
        val backendParser = this.api.backendParser
        return backendParser.parseTokenReported(response, this.authParams)
    }
}
