/*
 * Turns a backend Response into a LoginResult via the client's backendParser.parseAuthWithToken,
 * passing the authToken fixed at construction.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.network.model.LoginResult
import okhttp3.Response

internal class TrackAuthRequestLambda(
    private val client: AuthBackendClient,
    private val authToken: String
) : (Response) -> LoginResult {

    override fun invoke(response: Response): LoginResult =
        client.backendParser.parseAuthWithToken(response, authToken)
}
