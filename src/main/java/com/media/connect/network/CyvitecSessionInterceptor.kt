package com.media.connect.network

import com.yandex.media.cyvitec.service.Device
import interceptor.RedirectorInterceptor
import io.grpc.Metadata
import session.PlaybackSession

/**
 * Each call carries session id, redirect ticket and device id headers; the description also embeds
 * the session id and ticket.
 */
class CyvitecSessionInterceptor(
    params: PlaybackSession,
    val deviceProvider: () -> Device
) : RedirectorInterceptor(
    description = "cyvitec_redirector_sesion(session=${params.sessionId}, ticket=${params.ticket})",
    setupCall = {
        Metadata().also { metadata ->
            addHeader(metadata, "Cyvitec-Session-Id", params.sessionId.toString())
            addHeader(metadata, "Cyvitec-Redirect-Ticket", params.ticket)
            // deviceProvider is invoked each time setupCall runs, not once at construction.
            addHeader(metadata, "Cyvitec-Device-Id", deviceProvider().info.deviceId)
        }
    },
)
