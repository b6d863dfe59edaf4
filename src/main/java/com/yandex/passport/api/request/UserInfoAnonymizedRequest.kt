/*
 * Fills a query-parameter request for anonymized user info. It authorizes with the token prefixed
 * with OAuth in a consumer header and passes the client id and redirect URI as query parameters.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.RequestBuilder

internal class UserInfoAnonymizedRequest(
    private val accessToken: String,
    private val clientId: String,
    private val redirectUri: String
) : Function1<RequestBuilder, Unit> {

    override fun invoke(block: RequestBuilder) {
        block.addPath("/1/user_info/anonymized")
        block.addHeader("Ya-Consumer-Authorization", "OAuth $accessToken")
        block.addQueryParameter("client_id", clientId)
        block.addQueryParameter("redirect_uri", redirectUri)
    }
}
