package app.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each value of [target] handed to [result], in order. */
fun <T, R> handleFlow(target: Flow<T>, result: suspend (T) -> R): Flow<R> = target.map(result)
