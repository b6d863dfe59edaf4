/*
 * Exception carrying a message, a nullable cause and an integer supportErrorCode.
 */
package ru.syreno.shared.network.core.graphql.exception

class MappingException constructor(
    message: String,
    cause: Throwable?,
    val supportErrorCode: Int
) : Exception(message, cause)
