package ru.syreno.shared.network.core.graphql

/**
 * GraphQL operation type
 *
 * @property value Value
 */
enum class GraphQLOperationType(val value: String) {
    /**
     * Each value is the lowercase GraphQL keyword that opens an operation.
     */
    Query("query"),
    Mutation("mutation");

    /**
     * This companion is empty so extensions can be declared on it.
     */
    companion object
}
