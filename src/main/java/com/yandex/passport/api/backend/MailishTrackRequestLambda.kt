/*
 * Turns a backend Response into a LoginResult through the client's
 * backendParser.parseAuthResultWithCaptcha, supplying the captchaUrl and country fixed when the
 * handler was built.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.network.model.LoginResult
import okhttp3.Response

internal class MailishTrackRequestLambda(
    private val client: AuthBackendClient,
    private val captchaUrl: String,
    private val country: String
) : (Response) -> LoginResult {

    override fun invoke(response: Response): LoginResult =
        client.backendParser.parseAuthResultWithCaptcha(response, captchaUrl, country)
}
