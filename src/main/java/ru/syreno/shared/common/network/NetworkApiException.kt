/*
 * Open ApiException subclass; NetworkGraphQLApiException feeds it requestMeta.requestId as its
 * request id.
 */
package ru.syreno.shared.common.network

import requestid.RequestId

open class NetworkApiException constructor(requestId: RequestId?) : ApiException(requestId)
