/*
 * Binds parseTokenWithGrant of a fixed parser instance as a response-to-master-token function, the
 * same parser method that MasterTokenParserReference calls.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

class MasterTokenResponseReference(private val receiver: ResponseParser) : Function1<Response, MasterToken> {

    override fun invoke(response: Response): MasterToken {
        return (this.receiver as ResponseParser).parseTokenWithGrant(response)
    }
}
