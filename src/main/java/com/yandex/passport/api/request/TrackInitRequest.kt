/*
 * Fills a builder for the track init call: an OAuth consumer header, then every entry of params as
 * a form field.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class TrackInitRequest(
        val oauthToken: String,
        val params: Map<String, String>
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/bundle/track/init/")
        // The value is "OAuth " plus the token.
        StringBuilder().append("OAuth ").append(oauthToken).let {
            formBuilder.addHeader("Ya-Consumer-Authorization", it.toString())
        }
        formBuilder.addFields(params)
    }
}
