/*
 * Implements a no-argument function that returns a ManagedChannel, so a caller can open the
 * channel only when it needs it; each invoke opens a new channel through ChannelProvider. The
 * session headers are put in start before super.start hands the metadata on, so they go out with
 * the call; put later, they would be left off.
 */
package com.media.connect.api

import com.music.grpc.api.ChannelProvider
import com.yandex.media.cyvitec.service.Device
import cyvitec.CyvitecSession
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.MethodDescriptor

/**
 * Opens the channel to the state service host of [session]. Every call on it carries the session
 * id, the redirect ticket and this device's id, read from [interceptor] at the call.
 */
class CyvitecOfCallback(
    private val channel: ChannelProvider,
    private val session: CyvitecSession,
    private val interceptor: () -> Device,
) : () -> ManagedChannel {

    /**
     * "cyvitec" becomes the channel's user agent in ChannelProvider.create, which also adds its
     * own authorization interceptor after this one.
     */
    override fun invoke(): ManagedChannel =
        channel.create("cyvitec", session.host, SessionHeaders())

    private inner class SessionHeaders : ClientInterceptor {
        override fun <ReqT, RespT> interceptCall(
            method: MethodDescriptor<ReqT, RespT>,
            callOptions: CallOptions,
            next: Channel,
        ): ClientCall<ReqT, RespT> =
            object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
                override fun start(responseListener: Listener<RespT>, headers: Metadata) {
                    // sessionId is a Long and is sent as its decimal text.
                    headers.put(key("Cyvitec-Session-Id"), session.sessionId.toString())
                    headers.put(key("Cyvitec-Redirect-Ticket"), session.ticket)
                    headers.put(key("Cyvitec-Device-Id"), interceptor().info.deviceId)
                    super.start(responseListener, headers)
                }
            }

        // Metadata.Key.of stores the name lowercased, so the headers go out as cyvitec-session-id
        // and so on.
        private fun key(name: String): Metadata.Key<String> = Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER)
    }
}
