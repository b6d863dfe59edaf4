/*
 * Turns a backend Response into a LoginResult via the client's
 * backendParser.parseAuthResultWithCaptcha, passing phoneNumber and then phoneConfirmationUrl as
 * the two extra arguments, in that order.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.network.model.LoginResult
import okhttp3.Response

internal class PhoneTrackLambda(
    private val client: AuthBackendClient,
    private val phoneNumber: String,
    private val phoneConfirmationUrl: String
) : (Response) -> LoginResult {

    override fun invoke(response: Response): LoginResult =
        client.backendParser.parseAuthResultWithCaptcha(response, phoneNumber, phoneConfirmationUrl)
}
