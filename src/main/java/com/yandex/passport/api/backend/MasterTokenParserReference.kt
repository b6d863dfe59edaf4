/*
 * Binds one parser instance's parseTokenWithGrant as a function from an HTTP response to a master
 * token.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

class MasterTokenParserReference(private val receiver: ResponseParser) : Function1<Response, MasterToken> {

    override fun invoke(response: Response): MasterToken {
        return (this.receiver as ResponseParser).parseTokenWithGrant(response)
    }
}
