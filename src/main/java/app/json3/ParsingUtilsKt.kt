/*
 * Turns a ParseException thrown by a parsing step into a logged null result, and builds
 * list-mapping helpers on top that drop items whose transform fails. Other exception types still
 * propagate.
 */
@file:JvmName("ParsingUtilsKt")

package app.json3

import com.yandex.music.shared.jsonparsing.ParseException
import logging.Logger

// Runs the action on the receiver and returns null instead of throwing on a parse error.
fun <T, E> T.parseSafely(
    shouldLogError: Boolean = true,
    action: (T) -> E,
): E? {
    return try {
        action(this)
    } catch (e: ParseException) {
        // With logging switched off, the exception's text still goes to Logger.log.
        if (shouldLogError) logError(e) else Logger.log(e.toString())
        null
    }
}

fun <T, R : Any> Iterable<T>.mapSkipErrors(
    shouldLogError: Boolean = true,
    transform: (T) -> R,
): List<R> = map { item -> item.parseSafely(shouldLogError, transform) }.filterNotNull()

fun <T, R : Any> Iterable<T>.mapIndexedSkipErrors(
    shouldLogError: Boolean = true,
    transform: (index: Int, T) -> R,
): List<R> {
    // The counter moves on for every item, failed ones included, so indices keep source positions:
    // if item 1 fails, item 2 still gets index 2.
    var index = 0
    return mapSkipErrors(shouldLogError) { item -> transform(index++, item) }
}

inline val <T> List<T>.nonEmptyOrNull: List<T>?
    get() {
        isNotEmpty() || return null
        return this
    }

fun <T> List<T>.nonEmptyOrNull(): List<T>? = nonEmptyOrNull

fun logError(throwable: Throwable) {
    Logger.e(throwable)
}
