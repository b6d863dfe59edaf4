/*
 * Binds one parser's parseBodyResult as a function that maps an HTTP response to a JwtToken.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.parcel.JwtToken
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

class JwtTokenResponseReference(private val receiver: ResponseParser) : Function1<Response, JwtToken> {

    override fun invoke(response: Response): JwtToken {
        return (this.receiver as ResponseParser).parseBodyResult(response)
    }
}
