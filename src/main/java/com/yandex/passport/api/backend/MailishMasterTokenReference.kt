package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Response

object MailishMasterTokenReference : FunctionReferenceImpl(
    1, ResponseParser::class.java, "parseMasterTokenByMailishAuthResponse",
    "parseMasterTokenByMailishAuthResponse(Lokhttp3/Response;)Lcom/yandex/passport/internal/MasterToken;", 0
), Function1<Response, MasterToken> {

    /**
     * Targets the non-Ext mailish parser, unlike the two Ext references, which call a different
     * method.
     */
    override fun invoke(response: Response): MasterToken {
        return ResponseParser.parseMasterTokenByMailishAuthResponse(response)
    }
}
