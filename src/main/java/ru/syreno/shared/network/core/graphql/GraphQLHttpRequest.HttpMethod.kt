package ru.syreno.shared.network.core.graphql

/**
 * HTTP method
 *
 * @property value Value
 */
internal enum class HttpMethod(val value: String) {
    /**
     * Each value is the uppercase method token sent with the request.
     */
    Get("GET"),
    Post("POST"),
}
