package com.music.grpc.api

import android.content.Context
import headers.HeadersProvider
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.HttpConnectProxiedSocketAddress
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.okhttp.OkHttpChannelBuilder
import java.net.InetSocketAddress

/**
 * Opens the gRPC channels of the connect service. Each call of each channel carries the current
 * authorization; with config.proxy set and a proxyHost ("host:port") given, channels connect
 * through that HTTP proxy.
 */
class ChannelProvider(
    val context: Context,
    private val config: Config,
    private val headersProvider: HeadersProvider,
) {

    class Config(val proxy: Boolean, val proxyHost: String?)

    /** A new channel to [url] ("host:port"); [name] goes into its user agent. */
    fun create(name: String, url: String, interceptor: ClientInterceptor): ManagedChannel {
        val builder = OkHttpChannelBuilder.forTarget(url)
            .userAgent(name)
            .intercept(interceptor, AuthorizationInterceptor(headersProvider))
        val proxyHost = config.proxyHost
        if (config.proxy && proxyHost != null) {
            val proxyAddress = InetSocketAddress(proxyHost.substringBeforeLast(':'), proxyHost.substringAfterLast(':').toInt())
            builder.proxyDetector { target ->
                HttpConnectProxiedSocketAddress.newBuilder()
                    .setTargetAddress(target as InetSocketAddress)
                    .setProxyAddress(proxyAddress)
                    .build()
            }
        }
        return builder.build()
    }

    private class AuthorizationInterceptor(private val headersProvider: HeadersProvider) : ClientInterceptor {
        override fun <ReqT, RespT> interceptCall(
            method: MethodDescriptor<ReqT, RespT>,
            callOptions: CallOptions,
            next: Channel
        ): ClientCall<ReqT, RespT> = object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            override fun start(responseListener: Listener<RespT>, headers: Metadata) {
                // Read at each call, so a new token applies to calls started after it.
                headersProvider.authorization?.let { headers.put(AUTHORIZATION, it) }
                super.start(responseListener, headers)
            }
        }
    }

    private companion object {
        val AUTHORIZATION: Metadata.Key<String> = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER)
    }
}
