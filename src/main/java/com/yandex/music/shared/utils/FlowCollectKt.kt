@file:JvmName("FlowCollectKt")

package com.yandex.music.shared.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects the flow in [scope], handing each element to [action].
 */
fun <T> Flow<T>.collectIn(
    scope: CoroutineScope,
    action: suspend (T) -> Unit,
): Job = scope.launch { collect { action(it) } }
