/*
 * Binds parseMagicLinkStatus of a fixed parser instance as a function from an HTTP response to a
 * LiteDataRequest, for APIs that expect a function value.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.LiteDataRequest
import okhttp3.Response

class MagicLinkStatusResponseReference(private val receiver: ResponseParser) : Function1<Response, LiteDataRequest> {

    override fun invoke(response: Response): LiteDataRequest {
        return (this.receiver as ResponseParser).parseMagicLinkStatus(response)
    }
}
