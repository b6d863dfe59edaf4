/*
 * Fills a builder for push unsubscription under an OAuth consumer header, with the uid as the only
 * form field.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class PushUnsubscribeRequest(
        val headers: Map<String, String>,
        val oauthToken: String,
        val uid: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/bundle/push/unsubscribe/")
        // Despite its name, this map becomes query parameters, not HTTP headers.
        formBuilder.addQueryParameters(headers)
        StringBuilder().append("OAuth ").append(oauthToken).let {
            formBuilder.addHeader("Ya-Consumer-Authorization", it.toString())
        }
        formBuilder.addField("uid", uid)
    }
}
