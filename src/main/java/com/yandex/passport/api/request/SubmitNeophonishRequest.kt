/*
 * Fills a builder for the complete submit call with the language header and an OAuth consumer
 * header.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class SubmitNeophonishRequest(val language: String, val oauthToken: String) :
        Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/bundle/complete/submit/")
        formBuilder.addHeader("Ya-Client-Accept-Language", language)
        StringBuilder().append("OAuth ").append(oauthToken).let {
            formBuilder.addHeader("Ya-Consumer-Authorization", it.toString())
        }
        // The can_handle_neophonish flag is always sent as the literal true.
        formBuilder.addField("can_handle_neophonish", "true")
    }
}
