/*
 * Turns a backend Response into a LoginResult via the client's backendParser.parseAuthResult,
 * passing the country fixed at construction.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.network.model.LoginResult
import okhttp3.Response

internal class TrackRequestLambda(
    private val client: AuthBackendClient,
    private val country: String
) : (Response) -> LoginResult {

    override fun invoke(response: Response): LoginResult =
        client.backendParser.parseAuthResult(response, country)
}
