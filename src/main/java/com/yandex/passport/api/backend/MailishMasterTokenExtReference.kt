package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Response

object MailishMasterTokenExtReference : FunctionReferenceImpl(
    1, ResponseParser::class.java, "parseMasterTokenByMailishAuthResponseExt",
    "parseMasterTokenByMailishAuthResponseExt(Lokhttp3/Response;)Lcom/yandex/passport/internal/MasterToken;", 0
), Function1<Response, MasterToken> {

    /**
     * Unbound static target with no receiver. A single shared object serves every caller, since it
     * holds no state.
     */
    override fun invoke(response: Response): MasterToken {
        return ResponseParser.parseMasterTokenByMailishAuthResponseExt(response)
    }
}
