/*
 * Fills a FormRequestBuilder for neophonish registration. It sends the track id, first and last
 * name and an EULA acceptance of "true" as form fields, with extraParams in the query.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing

internal class RegisterNeophonishRequest(
    private val extraParams: Map<String, String>,
    private val trackId: String,
    private val firstName: String,
    private val lastName: String,
    private val subscription: UnsubscribeMailing
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/mobile/register/neophonish")
        builder.addQueryParameters(extraParams)
        builder.addField("track_id", trackId)
        builder.addField("firstname", firstName)
        builder.addField("lastname", lastName)
        builder.addField("eula_accepted", "true")
        // The maillists value is added only when the subscription says to unsubscribe; otherwise
        // the field is omitted.
        if (subscription.shouldUnsubscribe()) {
            builder.addField("unsubscribe_from_maillists", subscription.maillists)
        }
    }
}
