@file:JvmName("AwaitFirst")

package app.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Suspends until the flow emits a value that matches, and returns that value. */
suspend fun <T> Flow<T>.awaitFirst(predicate: (T) -> Boolean): T = first { predicate(it) }
