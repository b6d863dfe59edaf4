/*
 * Builds a request for an account's short info, authorized by the master token in the
 * Ya-Consumer-Authorization header; client_id is added only when one is given.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.RequestBuilder

internal class MasterTokenBody(
    private val masterTokenValue: String,
    private val clientId: String?
) : (RequestBuilder) -> Unit {

    override fun invoke(builder: RequestBuilder) {
        builder.addPath("/1/bundle/account/short_info/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $masterTokenValue")
        if (clientId != null) {
            builder.addQueryParameter("client_id", clientId)
        }
    }
}
