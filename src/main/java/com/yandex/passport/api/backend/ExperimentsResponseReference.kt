/*
 * Exposes one parser's parseSessionInfo as a response-to-container function; the receiver is fixed
 * at construction, so every call reuses that parser.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.ExperimentsJsonContainer
import okhttp3.Response

class ExperimentsResponseReference(private val receiver: ResponseParser) : Function1<Response, ExperimentsJsonContainer> {

    override fun invoke(response: Response): ExperimentsJsonContainer {
        return (this.receiver as ResponseParser).parseSessionInfo(response)
    }
}
