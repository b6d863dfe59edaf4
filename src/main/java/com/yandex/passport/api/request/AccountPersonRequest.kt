/*
 * Describes one form request: invoke writes the person endpoint path, an OAuth consumer header,
 * the profile's parameters and the track id into the given builder.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder
import com.yandex.passport.internal.parcel.Profile

internal class AccountPersonRequest(val oauthToken: String, val person: Profile, val trackId: String) :
        Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/bundle/account/person/")
        StringBuilder().append("OAuth ").append(oauthToken).let {
            formBuilder.addHeader("Ya-Consumer-Authorization", it.toString())
        }
        // The profile supplies its own field map, and track_id is added after it.
        formBuilder.addFields(person.toParams())
        formBuilder.addField("track_id", trackId)
    }
}
