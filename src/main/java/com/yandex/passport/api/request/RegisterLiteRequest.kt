/*
 * Fills a FormRequestBuilder for lite registration. It sets the path, adds extraParams as query
 * parameters, and adds the track id, password and names as form fields. It always marks the EULA
 * as accepted with the string "true".
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing

internal class RegisterLiteRequest(
    private val extraParams: Map<String, String>,
    private val trackId: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String,
    private val subscription: UnsubscribeMailing
) : (FormRequestBuilder) -> Unit {
    override fun invoke(builder: FormRequestBuilder) {
        builder.addPath("/1/bundle/mobile/register/lite/")
        builder.addQueryParameters(extraParams)
        builder.addField("track_id", trackId)
        builder.addField("eula_accepted", "true")
        builder.addField("password", password)
        builder.addField("firstname", firstName)
        builder.addField("lastname", lastName)
        // The unsubscribe_from_maillists field is sent only when shouldUnsubscribe() returns true;
        // otherwise the request has no mailing-list field at all.
        if (subscription.shouldUnsubscribe()) {
            builder.addField("unsubscribe_from_maillists", subscription.maillists)
        }
    }
}
