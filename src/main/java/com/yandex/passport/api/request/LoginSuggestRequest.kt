/*
 * Fills a form request for login suggestions. It sends the track id, the login, the language and
 * the first and last names as fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class LoginSuggestRequest(
    private val trackId: String,
    private val login: String,
    private val language: String,
    private val firstName: String,
    private val lastName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(block: FormRequestBuilder) {
        block.addPath("/1/suggest/login/")
        block.addField("track_id", trackId)
        block.addField("login", login)
        block.addField("language", language)
        // The form keys are firstname and lastname, without separators, while the constructor
        // names use camel case.
        block.addField("firstname", firstName)
        block.addField("lastname", lastName)
    }
}
