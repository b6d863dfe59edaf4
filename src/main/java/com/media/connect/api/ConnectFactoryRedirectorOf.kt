/*
 * Each call builds a new "redirector" channel to a fixed url and stores it in a shared
 * AtomicReference. Whichever channel it displaces there is shut down.
 */
package com.media.connect.api

import com.media.connect.network.RedirectorInterceptor
import com.music.grpc.api.ChannelProvider
import com.yandex.media.cyvitec.service.Device
import io.grpc.ManagedChannel
import java.util.concurrent.atomic.AtomicReference
import cyvitec.facade.SessionManager

class ConnectFactoryRedirectorOf(
    private val channel: AtomicReference<ManagedChannel?>,
    private val manager: SessionManager,
    private val deviceProvider: () -> Device,
    private val thisRedirectorOf: ChannelProvider,
    private val url: String
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // On reset the previous redirector channel is closed before a new one is created
        val reset = o as Boolean
        if (reset) {
            val previous = channel.getAndSet(null)
            if (previous != null) {
                previous.shutdown()
            }
        }
        val ch = thisRedirectorOf.create("redirector", url, RedirectorInterceptor(manager, deviceProvider))
        // With reset false, this swap shuts down the old channel. With reset true, it catches one
        // stored by another caller after the reset. The reference is left holding only the newest
        // channel.
        channel.getAndSet(ch)?.shutdown()
        return ch
    }
}
