/*
 * gRPC stub that can swap its call options for the defaults at construction. AbstractStub calls
 * build to make copies when options change.
 */
package cyvitec.grpc;

import io.grpc.CallOptions;
import io.grpc.Channel;

import kotlin.jvm.internal.Intrinsics;

public final class CyvitecStub extends io.grpc.stub.AbstractStub<CyvitecStub> {
    public CyvitecStub(Channel channel, CallOptions callOptions, int flags) {
        super(channel, resolveCallOptions(channel, callOptions, flags));
    }

    // Bit 2 of the flags selects the default call options; without it the given ones are kept.
    private static CallOptions resolveCallOptions(Channel channel, CallOptions callOptions, int flags) {
        if ((flags & 2) != 0) {
            callOptions = CallOptions.DEFAULT;
            Intrinsics.checkNotNullExpressionValue(callOptions, "DEFAULT");
        }
        // The null checks run after the substitution, so a null callOptions is accepted when flag
        // value 2 is set.
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(callOptions, "callOptions");
        return callOptions;
    }

    @Override
    protected CyvitecStub build(Channel channel, CallOptions callOptions) {
        // Copies pass flags 0, so the options supplied by AbstractStub are kept as given.
        return new CyvitecStub(channel, callOptions, 0);
    }
}
