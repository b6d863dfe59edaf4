/*
 * Binds parseClientInfo of one parser instance as a function from an HTTP response to a
 * permissions result, for callers that take plain function values.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.PermissionsResult
import okhttp3.Response

class ExternalPermissionsResponseReference(private val receiver: ResponseParser) : Function1<Response, PermissionsResult> {

    override fun invoke(response: Response): PermissionsResult {
        return (this.receiver as ResponseParser).parseClientInfo(response)
    }
}
