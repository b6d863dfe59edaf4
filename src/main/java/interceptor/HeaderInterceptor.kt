package interceptor

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor

/**
 * Adds the headers that [setupCall] builds to each call of the channel; setupCall runs anew for
 * every call, so the headers carry the values of that moment. [description] names it in logs.
 */
open class HeaderInterceptor(
    private val description: String,
    private val setupCall: () -> Metadata,
) : ClientInterceptor {

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> = object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
        override fun start(responseListener: Listener<RespT>, headers: Metadata) {
            headers.merge(setupCall())
            super.start(responseListener, headers)
        }
    }

    override fun toString(): String = description

    companion object {
        fun putHeader(metadata: Metadata, name: String, value: String) {
            metadata.put(Metadata.Key.of(name, Metadata.ASCII_STRING_MARSHALLER), value)
        }
    }
}
