package cyvitec

import com.yandex.media.cyvitec.service.PutCyvitecStateRequest
import com.yandex.media.cyvitec.service.PutCyvitecStateResponse
import io.grpc.MethodDescriptor

/**
 * The state service's method descriptors, built once by their first user and shared after.
 */
object CyvitecStateServiceGrpc {

    @Volatile
    var putCyvitecStateMethod: MethodDescriptor<PutCyvitecStateRequest, PutCyvitecStateResponse>? = null
}
