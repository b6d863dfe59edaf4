package ru.syreno.shared.network.core.graphql.exception

import requestmeta.RequestMeta
import ru.syreno.shared.common.network.HttpApiException

/**
 * GraphQL Http API exception
 *
 * @property code Code
 * @property requestMeta Request meta
 */
class HttpGraphQLApiException constructor(
    code: Int,
    val requestMeta: RequestMeta
) : HttpApiException(requestMeta.requestId, code)
