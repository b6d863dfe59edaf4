package ru.syreno.domain.player

/**
 * Returns the second slot untyped; it may be null and callers must cast.
 */
object StreamDataFromPair : (Pair<*, *>) -> Any? by fun(pair: Pair<*, *>): Any? = pair.second
