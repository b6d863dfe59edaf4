package ru.syreno.shared.network.core.graphql.exception

import requestmeta.RequestMeta
import ru.syreno.shared.common.network.NetworkApiException

/**
 * GraphQL Network API exception
 *
 * @property requestMeta Request meta
 */
class NetworkGraphQLApiException constructor(
    val requestMeta: RequestMeta
) : NetworkApiException(requestMeta.requestId)
