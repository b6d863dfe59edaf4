/*
 * Requests a playback session from the redirect service and wraps the outcome in a RequestResult.
 * The call goes ahead only after awaitReady reports the channel ready. The gRPC response is mapped
 * into a PlaybackSession, and gRPC status errors become RequestError failures.
 */
package com.media.connect.network

import com.yandex.media.cyvitec.service.RedirectRequest
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import io.grpc.stub.ClientCalls
import cyvitec.grpc.RedirectMethods
import com.media.connect.network.PlaybackSession
import cyvitec.facade.Redirector
import cyvitec.facade.Redirector.RequestResult
import cyvitec.facade.Redirector.RequestResult.Failure
import cyvitec.facade.Redirector.RequestResult.Success

public suspend fun Redirector.requestSession(): RequestResult {
    // A channel that is not ready fails fast with ChannelError, and no request is sent.
    if (!awaitReady()) {
        return Failure.ChannelError("channel not ready")
    }
    return try {
        val request = RedirectRequest.newBuilder().build()

        xz.a_2.a.x(Redirector.TAG)
        xz.a_2.a.a("--> request session")
        // This is a blocking unary call, so it holds the current thread until the server replies.
        // It uses the stub's channel and call options.
        val response = ClientCalls.blockingUnaryCall(serviceProvider.stub().channel, RedirectMethods.redirectMethod, serviceProvider.stub().callOptions, request)

        xz.a_2.a.x(Redirector.TAG)
        xz.a_2.a.a("<-- response session=${response.sessionId}, cyvitec=${response.host}")
        val session = PlaybackSession(
            sessionId = response.sessionId,
            host = response.host,
            ticket = response.redirectTicket
        )
        Success(session)
    } catch (e: StatusRuntimeException) {
        xz.a_2.a.x(Redirector.TAG)
        xz.a_2.a.d("<-- $e")
        Failure.RequestError(StatusException(e.status, e.trailers))
    } catch (e: StatusException) {
        xz.a_2.a.x(Redirector.TAG)
        xz.a_2.a.d("<-- $e")
        Failure.RequestError(e)
    }
}
