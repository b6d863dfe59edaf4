package com.yandex.passport.api.backend

import com.yandex.passport.internal.parcel.JwtToken
import com.yandex.passport.device.environment.ResponseParser
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Response

class JwtTokenResponseReference(parser: ResponseParser) : FunctionReferenceImpl(
    1, parser, ResponseParser::class.java, "parseJwtToken",
    "parseJwtToken(Lokhttp3/Response;)Lcom/yandex/passport/internal/entities/JwtToken;", 0
), Function1<Response, JwtToken> {

    /**
     * Calls the parser bound at construction. Equality between references also depends on which
     * parser is bound.
     */
    override fun invoke(response: Response): JwtToken {
        return (this.receiver as ResponseParser).parseJwtToken(response)
    }
}
