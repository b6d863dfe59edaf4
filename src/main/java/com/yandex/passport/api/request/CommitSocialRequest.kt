/*
 * Fills a builder to complete a social account: the language goes into both the accept-language
 * header and the display_language field, the token into an OAuth consumer header, and the password
 * and names into form fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class CommitSocialRequest(
        val language: String,
        val oauthToken: String,
        val trackId: String,
        val password: String,
        val firstName: String,
        val lastName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/bundle/complete/commit_social/")
        formBuilder.addHeader("Ya-Client-Accept-Language", language)
        StringBuilder().append("OAuth ").append(oauthToken).let {
            formBuilder.addHeader("Ya-Consumer-Authorization", it.toString())
        }
        formBuilder.addField("track_id", trackId)
        formBuilder.addField("display_language", language)
        formBuilder.addField("password", password)
        formBuilder.addField("firstname", firstName)
        formBuilder.addField("lastname", lastName)
        // validation_method is always the constant phone; callers cannot change it.
        formBuilder.addField("validation_method", "phone")
    }
}
