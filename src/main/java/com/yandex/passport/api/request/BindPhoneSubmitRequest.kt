/*
 * Fills a builder for the submit step of phone binding, on the same path family as the commit
 * request, sending the number, display language, country, track id and package name under an OAuth
 * consumer header.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class BindPhoneSubmitRequest(
        val oauthToken: String,
        val number: String,
        val displayLanguage: String,
        val country: String,
        val trackId: String,
        val gpsPackageName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/2/bundle/phone/bind_simple_or_confirm_bound/submit/")
        // For the token abc the header reads "OAuth abc".
        StringBuilder().append("OAuth ").append(oauthToken).let {
            formBuilder.addHeader("Ya-Consumer-Authorization", it.toString())
        }
        formBuilder.addField("number", number)
        formBuilder.addField("display_language", displayLanguage)
        formBuilder.addField("country", country)
        formBuilder.addField("track_id", trackId)
        formBuilder.addField("gps_package_name", gpsPackageName)
    }
}
