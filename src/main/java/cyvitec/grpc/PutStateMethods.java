/*
 * Holds a shared put-state gRPC method descriptor slot; it is volatile for cross-thread visibility
 * and null until assigned.
 */
package cyvitec.grpc;

import com.yandex.media.cyvitec.service.PutCyvitecStateRequest;
import com.yandex.media.cyvitec.service.PutCyvitecStateResponse;

import io.grpc.MethodDescriptor;

public final class PutStateMethods {
    public static volatile MethodDescriptor<PutCyvitecStateRequest, PutCyvitecStateResponse> putStateMethod = null;
}
