/*
 * Wraps channel creation as a no-argument function: each call opens a "cyvitec" channel to the
 * session's host, with an interceptor built from the session and the device supplier.
 */
package com.media.connect.api

import com.media.connect.network.CyvitecSessionInterceptor
import com.music.grpc.api.ChannelProvider
import com.yandex.media.cyvitec.service.Device
import com.media.connect.network.PlaybackSession

class ConnectFactoryCyvitecOf(
    private val thisCyvitecOf: ChannelProvider,
    private val session: PlaybackSession,
    private val deviceProvider: () -> Device
) : () -> Any? {
    override fun invoke(): Any? {
        // session.host is read at call time, not when this object is built.
        return thisCyvitecOf.create("cyvitec", session.host, CyvitecSessionInterceptor(session, deviceProvider))
    }
}
