package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.response.ExternalApplicationPermissionsResult
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Response

class ExternalPermissionsResponseReference(parser: ResponseParser) : FunctionReferenceImpl(
    1, parser, ResponseParser::class.java, "parseExternalApplicationPermissionsResponse",
    "parseExternalApplicationPermissionsResponse(Lokhttp3/Response;)Lcom/yandex/passport/internal/network/response/ExternalApplicationPermissionsResult;", 0
), Function1<Response, ExternalApplicationPermissionsResult> {

    /**
     * The name and signature strings given to the superclass describe this target for reflection
     * and equality, so keep them in step with the parser method.
     */
    override fun invoke(response: Response): ExternalApplicationPermissionsResult {
        return (this.receiver as ResponseParser).parseExternalApplicationPermissionsResponse(response)
    }
}
