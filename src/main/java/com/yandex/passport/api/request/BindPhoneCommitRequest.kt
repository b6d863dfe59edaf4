/*
 * Fills a builder for the commit step of phone binding: an OAuth consumer header, then the track
 * id and the code as form fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class BindPhoneCommitRequest(
        val oauthToken: String,
        val trackId: String,
        val code: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/2/bundle/phone/bind_simple_or_confirm_bound/commit/")
        // The header value is "OAuth " followed by the token.
        StringBuilder().append("OAuth ").append(oauthToken).let {
            formBuilder.addHeader("Ya-Consumer-Authorization", it.toString())
        }
        formBuilder.addField("track_id", trackId)
        formBuilder.addField("code", code)
    }
}
