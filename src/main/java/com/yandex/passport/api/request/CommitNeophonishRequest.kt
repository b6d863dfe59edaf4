/*
 * Fills a FormRequestBuilder for the commit_neophonish call with its path, two headers and six
 * form fields taken from the constructor values. The one language value is sent twice: as the
 * Ya-Client-Accept-Language header and as the display_language field.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class CommitNeophonishRequest(
    private val language: String,
    private val authorization: String,
    private val trackId: String,
    private val login: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/complete/commit_neophonish/")
        builder.addHeader("Ya-Client-Accept-Language", language)
        // The "OAuth " prefix is added here, so the authorization value is expected without it.
        builder.addHeader("Ya-Consumer-Authorization", "OAuth $authorization")
        builder.addField("track_id", trackId)
        builder.addField("display_language", language)
        builder.addField("login", login)
        builder.addField("password", password)
        builder.addField("firstname", firstName)
        builder.addField("lastname", lastName)
    }
}
