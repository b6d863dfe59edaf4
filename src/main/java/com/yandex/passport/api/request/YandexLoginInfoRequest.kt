/*
 * Fills a request for login info. It sets a consumer authorization header with the token prefixed
 * with OAuth and a format query parameter fixed to jwt.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.RequestBuilder

internal class YandexLoginInfoRequest(
    private val accessToken: String
) : Function1<RequestBuilder, Unit> {

    override fun invoke(block: RequestBuilder) {
        block.addPath("/1/yandex_login/info")
        block.addHeader("Ya-Consumer-Authorization", "OAuth $accessToken")
        block.addQueryParameter("format", "jwt")
    }
}
