package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Response

object MailishMasterTokenExtReferenceAlt : FunctionReferenceImpl(
    1, ResponseParser::class.java, "parseMasterTokenByMailishAuthResponseExt",
    "parseMasterTokenByMailishAuthResponseExt(Lokhttp3/Response;)Lcom/yandex/passport/internal/MasterToken;", 0
), Function1<Response, MasterToken> {

    /**
     * Same target and signature as MailishMasterTokenExtReference, so both return the same result
     * for the same response.
     */
    override fun invoke(response: Response): MasterToken {
        return ResponseParser.parseMasterTokenByMailishAuthResponseExt(response)
    }
}
