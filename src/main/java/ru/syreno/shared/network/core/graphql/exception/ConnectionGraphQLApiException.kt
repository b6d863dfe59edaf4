package ru.syreno.shared.network.core.graphql.exception

import requestmeta.RequestMeta
import ru.syreno.shared.common.network.ConnectionApiException

/**
 * GraphQL Connection API exception
 *
 * @property requestMeta Request meta
 */
class ConnectionGraphQLApiException constructor(
    val requestMeta: RequestMeta
) : ConnectionApiException(requestMeta.requestId)
