/*
 * Turns a backend Response into a LoginResult via the client's
 * backendParser.parseAuthResultWithCaptcha, passing the phoneConfirmationUrl and then the country
 * captured at construction.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.network.model.LoginResult
import okhttp3.Response

internal class MagicLinkTrackLambda(
    private val client: AuthBackendClient,
    private val phoneConfirmationUrl: String,
    private val country: String
) : (Response) -> LoginResult {

    override fun invoke(response: Response): LoginResult =
        client.backendParser.parseAuthResultWithCaptcha(response, phoneConfirmationUrl, country)
}
