package com.yandex.passport.api.backend

import com.yandex.passport.internal.Linkage
import com.yandex.passport.device.environment.ResponseParser
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Response

class LinkageResponseReference(parser: ResponseParser) : FunctionReferenceImpl(
    1, parser, ResponseParser::class.java, "parseLinkageResponse",
    "parseLinkageResponse(Lokhttp3/Response;)Lcom/yandex/passport/internal/Linkage;", 0
), Function1<Response, Linkage> {

    /**
     * The cast holds because the constructor always binds a ResponseParser as the receiver.
     */
    override fun invoke(response: Response): Linkage {
        return (this.receiver as ResponseParser).parseLinkageResponse(response)
    }
}
