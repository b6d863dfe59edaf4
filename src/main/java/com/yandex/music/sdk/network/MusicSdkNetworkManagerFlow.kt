/*
 * Adapts the listener API to a cold Flow: each collection registers its own listener and removes
 * it when collection ends.
 */
package com.yandex.music.sdk.network

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.network3.NetworkInfoListener
import app.network3.NetworkInfoReporter
import network.NetworkInfo2

internal fun MusicSdkNetworkManager.networkInfoFlow(): Flow<NetworkInfo2> =
    provideEmittingListenerFlow { reporter -> NetworkInfoReporter(reporter) }

internal fun <T> MusicSdkNetworkManager.provideEmittingListenerFlow(
    listenerProvider: ((T) -> Unit) -> NetworkInfoListener
): Flow<T> = callbackFlow {
    // trySend never suspends the reporting thread; a value that cannot be buffered is dropped.
    val listener = listenerProvider { trySend(it) }
    addListener(listener)
    awaitClose {
        removeListener(listener)
    }
}
