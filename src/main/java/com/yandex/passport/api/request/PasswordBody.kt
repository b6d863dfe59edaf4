/*
 * Fills the form request that submits a password for a mobile sign-in track, together with the
 * password source and the optional captcha answer and return path.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class PasswordBody(
    private val trackId: String,
    private val password: String,
    private val captchaAnswer: String?,
    private val retpath: String?,
    private val passwordSource: String
) : (FormRequestBuilder) -> Unit {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/mobile/auth/password/")
        builder.addField("track_id", trackId)
        builder.addField("password", password)
        // captchaAnswer and retpath may be null and are passed to addField unchanged.
        builder.addField("captcha_answer", captchaAnswer)
        builder.addField("retpath", retpath)
        builder.addField("password_source", passwordSource)
    }
}
