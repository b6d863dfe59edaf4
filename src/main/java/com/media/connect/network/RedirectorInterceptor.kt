/*
 * Defines a gRPC header interceptor named "redirector" whose metadata builder adds a session id
 * header and a device id header.
 */
package com.media.connect.network

import com.yandex.media.cyvitec.service.Device
import interceptor.HeaderInterceptor
import io.grpc.Metadata
import cyvitec.facade.SessionManager

public class RedirectorInterceptor(
    sessionManager: SessionManager,
    @JvmField val deviceProvider: () -> Device
) : HeaderInterceptor("redirector", {
    /**
     * The values are read whenever this lambda runs, so they follow the session manager's and
     * device provider's current state.
     */
    Metadata().apply {
        putHeader(this, "Cyvitec-Session-Id", sessionManager.currentSessionId().toString())
        putHeader(this, "Cyvitec-Device-Id", deviceProvider().info.deviceId)
    }
})
