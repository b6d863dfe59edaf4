package ru.syreno.shared.network.core.graphql.exception

import requestmeta.RequestMeta
import ru.syreno.shared.common.network.ResponseApiException

/**
 * GraphQL Response API exception
 *
 * @property requestMeta Request meta
 */
class ResponseGraphQLApiException constructor(
    val errors: List<Any>,
    val requestMeta: RequestMeta
) : ResponseApiException(requestMeta.requestId)
