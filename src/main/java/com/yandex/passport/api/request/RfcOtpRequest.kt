/*
 * Fills a builder for the one-time-password step with the track id, the password and a captcha
 * answer, all as plain form fields and with no authorization header.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class RfcOtpRequest(
        val trackId: String,
        val rfcOtp: String,
        val captchaAnswer: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/bundle/mobile/auth/rfc_otp/")
        formBuilder.addField("track_id", trackId)
        formBuilder.addField("rfc_otp", rfcOtp)
        formBuilder.addField("captcha_answer", captchaAnswer)
    }
}
