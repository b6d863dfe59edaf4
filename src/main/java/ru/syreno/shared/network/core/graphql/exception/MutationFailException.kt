/*
 * Exception whose message is always "mutation failed", with a null cause.
 */
package ru.syreno.shared.network.core.graphql.exception

class MutationFailException : Exception(buildString { append("mutation failed") }, null)
