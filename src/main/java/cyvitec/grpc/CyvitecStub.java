package cyvitec.grpc;

import io.grpc.CallOptions;
import io.grpc.Channel;

import compare.g_2;

public final class CyvitecStub extends io.grpc.stub.AbstractStub<CyvitecStub> {
    public CyvitecStub(Channel channel, CallOptions callOptions, int flags) {
        super(channel, resolveCallOptions(channel, callOptions, flags));
    }

    // Bit 2 of the flags selects the default call options; without it the given ones are kept.
    private static CallOptions resolveCallOptions(Channel channel, CallOptions callOptions, int flags) {
        if ((flags & 2) != 0) {
            callOptions = CallOptions.DEFAULT;
            g_2.e(callOptions, "DEFAULT");
        }
        g_2.f(channel, "channel");
        g_2.f(callOptions, "callOptions");
        return callOptions;
    }

    @Override
    protected CyvitecStub build(Channel channel, CallOptions callOptions) {
        return new CyvitecStub(channel, callOptions, 0);
    }
}
