/*
 * Fills the form request that commits a lite account. It sets the path, a client language header
 * and an OAuth consumer authorization header, then sends the track id, credentials, names and two
 * fixed flags as fields.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class CommitLiteRequest(
    private val acceptLanguage: String,
    private val accessToken: String,
    private val trackId: String,
    private val login: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(block: FormRequestBuilder) {
        block.addPath("/1/bundle/complete/commit_lite/")
        block.addHeader("Ya-Client-Accept-Language", acceptLanguage)
        block.addHeader("Ya-Consumer-Authorization", "OAuth $accessToken")
        block.addField("track_id", trackId)
        // The same acceptLanguage value feeds both the language header and this display_language
        // field.
        block.addField("display_language", acceptLanguage)
        block.addField("login", login)
        block.addField("password", password)
        block.addField("firstname", firstName)
        block.addField("lastname", lastName)
        // validation_method and eula_accepted are constants, so every call sends phone validation
        // and an accepted agreement.
        block.addField("validation_method", "phone")
        block.addField("eula_accepted", "true")
    }
}
