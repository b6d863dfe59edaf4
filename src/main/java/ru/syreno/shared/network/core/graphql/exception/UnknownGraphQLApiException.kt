package ru.syreno.shared.network.core.graphql.exception

import requestmeta.RequestMeta
import ru.syreno.shared.common.network.UnknownApiException

/**
 * GraphQL Unknown API exception
 *
 * @property requestMeta Request meta
 */
class UnknownGraphQLApiException constructor(
    val requestMeta: RequestMeta
) : UnknownApiException(requestMeta.requestId)
