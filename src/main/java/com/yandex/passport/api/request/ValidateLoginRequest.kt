/*
 * Fills a builder for login validation with the track id and the login to check as form fields,
 * without an authorization header.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class ValidateLoginRequest(
        val trackId: String,
        val login: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/bundle/validate/login/")
        formBuilder.addField("track_id", trackId)
        formBuilder.addField("login", login)
    }
}
