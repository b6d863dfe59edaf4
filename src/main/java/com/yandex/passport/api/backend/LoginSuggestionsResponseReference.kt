package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Response

/**
 * Unbound reference with no receiver, so one shared object is enough and invoke calls the parser
 * statically.
 */
object LoginSuggestionsResponseReference : FunctionReferenceImpl(
    1, ResponseParser::class.java, "parseLoginSuggestionsResponse",
    "parseLoginSuggestionsResponse(Lokhttp3/Response;)Ljava/util/List;", 0
), Function1<Response, List<String>> {

    override fun invoke(response: Response): List<String> {
        return ResponseParser.parseLoginSuggestionsResponse(response)
    }
}
