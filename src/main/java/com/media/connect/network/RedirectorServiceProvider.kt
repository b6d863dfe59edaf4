package com.media.connect.network

import io.grpc.ConnectivityState
import io.grpc.stub.AbstractStub

/**
 * The redirector service: its stub (and so its channel), the channel's state, and the session
 * request.
 */
interface RedirectorServiceProvider {

    fun stub(): AbstractStub<*>

    fun connectivityState(): ConnectivityState

    suspend fun requestSession(): PlaybackSession

    /** Opens the channel; the Redirector.awaitReady3..5 helpers call it and drop its result. */
    suspend fun connect()
}
