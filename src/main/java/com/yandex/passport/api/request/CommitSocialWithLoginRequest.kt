/*
 * Builds the same request as the social commit without a login, but on its own path and with an
 * extra login field between the track id and the password.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class CommitSocialWithLoginRequest(
        val language: String,
        val oauthToken: String,
        val trackId: String,
        val login: String,
        val password: String,
        val firstName: String,
        val lastName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/bundle/complete/commit_social_with_login/")
        // One language value feeds both this header and the display_language field, so the two
        // always agree.
        formBuilder.addHeader("Ya-Client-Accept-Language", language)
        StringBuilder().append("OAuth ").append(oauthToken).let {
            formBuilder.addHeader("Ya-Consumer-Authorization", it.toString())
        }
        formBuilder.addField("track_id", trackId)
        formBuilder.addField("display_language", language)
        formBuilder.addField("login", login)
        formBuilder.addField("password", password)
        formBuilder.addField("firstname", firstName)
        formBuilder.addField("lastname", lastName)
        // Validation is fixed to phone here as well.
        formBuilder.addField("validation_method", "phone")
    }
}
