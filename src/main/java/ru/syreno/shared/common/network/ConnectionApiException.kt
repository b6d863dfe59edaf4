/*
 * Open ApiException subclass; ConnectionGraphQLApiException feeds it requestMeta.requestId as its
 * request id.
 */
package ru.syreno.shared.common.network

import requestid.RequestId

open class ConnectionApiException constructor(requestId: RequestId?) : ApiException(requestId)
