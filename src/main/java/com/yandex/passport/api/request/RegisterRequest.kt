/*
 * Fills a FormRequestBuilder for full registration. It sends the track id, login, password and
 * names as form fields, with extraParams as query parameters. It marks the EULA as accepted.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing

internal class RegisterRequest(
    private val extraParams: Map<String, String>,
    private val trackId: String,
    private val login: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String,
    private val subscription: UnsubscribeMailing
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/mobile/register/")
        builder.addQueryParameters(extraParams)
        builder.addField("track_id", trackId)
        builder.addField("login", login)
        builder.addField("password", password)
        builder.addField("firstname", firstName)
        builder.addField("lastname", lastName)
        // This request sends "1" for eula_accepted, whereas the lite and neophonish registration
        // requests send "true".
        builder.addField("eula_accepted", "1")
        // The unsubscribe_from_maillists field, carrying subscription.maillists, is included only
        // when shouldUnsubscribe() returns true.
        if (subscription.shouldUnsubscribe()) {
            builder.addField("unsubscribe_from_maillists", subscription.maillists)
        }
    }
}
