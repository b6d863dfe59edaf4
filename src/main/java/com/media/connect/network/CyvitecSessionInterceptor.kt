/*
 * Builds a gRPC header interceptor that adds the playback session id, redirect ticket and device
 * id as call metadata.
 */
package com.media.connect.network

import com.yandex.media.cyvitec.service.Device
import interceptor.HeaderInterceptor
import io.grpc.Metadata

class CyvitecSessionInterceptor(
    params: PlaybackSession,
    val deviceProvider: () -> Device
) : HeaderInterceptor(
    description = "cyvitec_redirector_sesion(session=${params.sessionId}, ticket=${params.ticket})",
    setupCall = {
        Metadata().also { metadata ->
            putHeader(metadata, "Cyvitec-Session-Id", params.sessionId.toString())
            putHeader(metadata, "Cyvitec-Redirect-Ticket", params.ticket)
            // This is read inside setupCall, not at construction, so the device id follows
            // deviceProvider each time setupCall runs.
            putHeader(metadata, "Cyvitec-Device-Id", deviceProvider().info.deviceId)
        }
    },
)
