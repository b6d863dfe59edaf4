package cyvitec.grpc;

import io.grpc.CallOptions;
import io.grpc.Channel;

import compare.g_2;

public final class CyvitecStub extends zj.a_2<CyvitecStub> {
    public CyvitecStub(Channel channel, CallOptions callOptions, int flags) {
        // The flags alone decide what reaches the superclass. The callOptions argument is
        // overwritten before it is used.
        super(channel, resolveCallOptions(channel, callOptions, flags));
    }

    // Bit 2 of the flags selects the default call options; without it no call options are set.
    private static CallOptions resolveCallOptions(Channel channel, CallOptions callOptions, int flags) {
        if ((flags & 2) != 0) {
            callOptions = CallOptions.DEFAULT;
            g_2.e(callOptions, "DEFAULT");
        } else {
            callOptions = null;
        }
        g_2.f(channel, "channel");
        g_2.f(callOptions, "callOptions");
        return callOptions;
    }
}
