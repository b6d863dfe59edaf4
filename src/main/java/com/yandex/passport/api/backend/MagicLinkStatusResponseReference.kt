package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.response.MagicLinkStatus
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Response

class MagicLinkStatusResponseReference(parser: ResponseParser) : FunctionReferenceImpl(
    1, parser, ResponseParser::class.java, "parseMagicLinkStatusResponse",
    "parseMagicLinkStatusResponse(Lokhttp3/Response;)Lcom/yandex/passport/internal/network/response/MagicLinkStatus;", 0
), Function1<Response, MagicLinkStatus> {

    /**
     * Nothing is caught here; any failure while parsing the response reaches the caller unchanged.
     */
    override fun invoke(response: Response): MagicLinkStatus {
        return (this.receiver as ResponseParser).parseMagicLinkStatusResponse(response)
    }
}
