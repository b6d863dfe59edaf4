/*
 * Fills a form request that commits a phone confirmation code for a track; resend is sent as the
 * string "true" or "false".
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class CodeCheckBody(
    private val resend: Boolean,
    private val trackId: String,
    private val code: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/phone/confirm/commit/")
        builder.addField("track_id", trackId)
        builder.addField("code", code)
        builder.addField("resend", resend.toString())
    }
}
