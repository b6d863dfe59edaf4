/*
 * Turns a backend Response into a LoginResult via the client's
 * backendParser.parseAuthResultWithCaptcha, forwarding the captchaUrl and country given to the
 * constructor.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.network.model.LoginResult
import okhttp3.Response

internal class SecondaryTrackRequestLambda(
    private val client: AuthBackendClient,
    private val captchaUrl: String,
    private val country: String
) : (Response) -> LoginResult {

    override fun invoke(response: Response): LoginResult =
        client.backendParser.parseAuthResultWithCaptcha(response, captchaUrl, country)
}
