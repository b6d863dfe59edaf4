package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Response

class MasterTokenResponseReference(parser: ResponseParser) : FunctionReferenceImpl(
    1, parser, ResponseParser::class.java, "parseMasterTokenResponse",
    "parseMasterTokenResponse(Lokhttp3/Response;)Lcom/yandex/passport/internal/MasterToken;", 0
), Function1<Response, MasterToken> {

    /**
     * Same target method as MasterTokenParserReference; exceptions thrown while parsing reach the
     * caller.
     */
    override fun invoke(response: Response): MasterToken {
        return (this.receiver as ResponseParser).parseMasterTokenResponse(response)
    }
}
