/*
 * Fills a FormRequestBuilder for the captcha generate path for one track, authorized by the master
 * token in an OAuth consumer header.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class WebCaptchaRequest(
    private val masterTokenValue: String,
    private val trackId: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/captcha/generate/")
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $masterTokenValue")
        builder.addField("track_id", trackId)
    }
}
