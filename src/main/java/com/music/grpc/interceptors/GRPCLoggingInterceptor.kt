/*
 * Logs the start, request messages, response headers, response messages and close of each gRPC
 * client call, then passes each event on unchanged. interceptCall wraps the channel's new call in
 * a LoggingClientCall, and its start replaces the caller's listener with a
 * LoggingClientCallListener, so responses are logged only for calls started through the wrapper.
 * Each event writes a HEAD summary line and then a BODY detail line by retagging the shared Logger
 * before each info call. runSynchronized decides whether those writes are serialized, and logging
 * always happens before delegation.
 */
package com.music.grpc.interceptors

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import logging.Logger
import java.util.concurrent.locks.ReentrantLock

class GRPCLoggingInterceptor(
    val threadSafe: Boolean,
) : ClientInterceptor {

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> {
        return LoggingClientCall(next.newCall(method, callOptions), method)
    }

    inner class LoggingClientCall<ReqT, RespT>(
        call: ClientCall<ReqT, RespT>,
        val method: MethodDescriptor<ReqT, RespT>
    ) : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {

        override fun sendMessage(message: ReqT?) {
            runSynchronized {
                val logger = Logger.instance
                logger.tag("GRPC.HEAD")
                // Casting to Any? lets the generic ReqT reach javaClass, so a null message logs
                // the text null instead of throwing.
                logger.info("${method.fullMethodName} ---> Sending message: ${(message as Any?)?.javaClass?.simpleName}")
                logger.tag("GRPC.BODY")
                logger.info("$message")
            }
            delegate().sendMessage(message)
        }

        override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
            runSynchronized {
                val logger = Logger.instance
                logger.tag("GRPC.HEAD")
                logger.info("${method.fullMethodName} ---> Starting a call with ${headers.keys().size} headers:")
                logger.tag("GRPC.BODY")
                logger.info("$headers")
            }
            // Wrapping the listener here is what routes onHeaders, onMessage and onClose through
            // the logging overrides.
            super.start(LoggingClientCallListener(responseListener, method), headers)
        }

    }

    inner class LoggingClientCallListener<ReqT, RespT>(
        responseListener: ClientCall.Listener<RespT>?,
        val method: MethodDescriptor<ReqT, RespT>
    ) : ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(responseListener) {

        override fun onClose(status: Status, trailers: Metadata) {
            runSynchronized {
                val logger = Logger.instance
                logger.tag("GRPC.HEAD")
                logger.info(
                    "${method.fullMethodName} <--- Call is closed, " +
                            "status: ${status::class.java.simpleName} and " +
                            "${trailers.keys().size} trailers"
                )
                logger.tag("GRPC.BODY")
                logger.info("status: ${status}")
                logger.tag("GRPC.BODY")
                logger.info("trailers: ${trailers}")
            }
            // Delegating after logging means the close is recorded before the caller's listener
            // reacts to it.
            delegate().onClose(status, trailers)
        }

        override fun onHeaders(headers: Metadata) {
            runSynchronized {
                val logger = Logger.instance
                logger.tag("GRPC.HEAD")
                logger.info("${method.fullMethodName} <--- Received ${headers.keys().size} headers:")
                logger.tag("GRPC.BODY")
                logger.info("${headers}")
            }
            delegate().onHeaders(headers)
        }

        override fun onMessage(message: RespT) {
            runSynchronized {
                val logger = Logger.instance
                logger.tag("GRPC.HEAD")
                logger.info("${method.fullMethodName} <--- Received message: ${(message as Any?)?.javaClass?.simpleName}")
                logger.tag("GRPC.BODY")
                logger.info("${message}")
            }
            delegate().onMessage(message)
        }

    }

    /**
     * One lock per interceptor instance, shared by every call and listener it creates, so
     * concurrent calls on different channels using the same interceptor also wait on each other.
     */
    val lock = ReentrantLock()

    // Keeps the HEAD and BODY lines of one event together when threadSafe is set.
    private fun runSynchronized(action: () -> Unit) {
        // Without threadSafe, another thread may retag the shared Logger between this event's tag
        // and info calls, mixing HEAD and BODY lines.
        if (!threadSafe) action()
        else {
            lock.lock()
            try {
                action()
            } finally {
                lock.unlock()
            }
        }
    }

}
