/*
 * Open ApiException subclass; UnknownGraphQLApiException feeds it requestMeta.requestId as its
 * request id.
 */
package ru.syreno.shared.common.network

import requestid.RequestId

open class UnknownApiException constructor(requestId: RequestId?) : ApiException(requestId)
