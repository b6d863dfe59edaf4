/*
 * Open ApiException subclass; ResponseGraphQLApiException feeds it requestMeta.requestId, keeping
 * errors itself.
 */
package ru.syreno.shared.common.network

import requestid.RequestId

open class ResponseApiException constructor(requestId: RequestId?) : ApiException(requestId)
