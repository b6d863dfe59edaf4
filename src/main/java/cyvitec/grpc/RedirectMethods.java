/*
 * Shared redirect gRPC method descriptor slot, volatile for cross-thread visibility and null until
 * assigned.
 */
package cyvitec.grpc;

import com.yandex.media.cyvitec.service.RedirectRequest;
import com.yandex.media.cyvitec.service.RedirectResponse;

import io.grpc.MethodDescriptor;

public final class RedirectMethods {
    public static volatile MethodDescriptor<RedirectRequest, RedirectResponse> redirectMethod = null;
}
