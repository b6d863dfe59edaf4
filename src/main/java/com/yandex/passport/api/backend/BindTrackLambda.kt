/*
 * Turns a backend Response into a LoginResult through the client's
 * backendParser.parseAuthResultOrFail, forwarding the ip and code fixed at construction.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.network.model.LoginResult
import okhttp3.Response

internal class BindTrackLambda(
    private val client: AuthBackendClient,
    private val ip: String,
    private val code: String
) : (Response) -> LoginResult {

    override fun invoke(response: Response): LoginResult =
        client.backendParser.parseAuthResultOrFail(response, ip, code)
}
