/*
 * Open ApiException subclass that also keeps an integer code beside the request id.
 */
package ru.syreno.shared.common.network

import requestid.RequestId

open class HttpApiException constructor(
    requestId: RequestId?,
    val code: Int,
) : ApiException(requestId)
