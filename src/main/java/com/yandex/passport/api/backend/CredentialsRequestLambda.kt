/*
 * Turns a raw HTTP response into a login result by passing it, with the captured url and scenario
 * name, to the client's parseAuthResultWithCaptcha.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.network.model.LoginResult
import kotlin.jvm.internal.Lambda
import okhttp3.Response

class CredentialsRequestLambda(
    val api: AuthBackendClient,
    val url: String,
    val scenarioName: String
) : Lambda<LoginResult>(1), Function1<Response, LoginResult> {

    override fun invoke(response: Response): LoginResult {
        val backendParser = this.api.backendParser
        return backendParser.parseAuthResultWithCaptcha(response, this.url, this.scenarioName)
    }
}
