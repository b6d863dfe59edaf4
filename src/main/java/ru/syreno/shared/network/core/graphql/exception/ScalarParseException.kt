/*
 * Same shape as MappingException: message, nullable cause and integer supportErrorCode.
 */
package ru.syreno.shared.network.core.graphql.exception

class ScalarParseException constructor(
    message: String,
    cause: Throwable?,
    val supportErrorCode: Int
) : Exception(message, cause)
