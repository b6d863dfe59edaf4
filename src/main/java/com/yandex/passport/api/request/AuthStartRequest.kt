/*
 * Fills a builder for the start-of-authentication call with the login and client credential
 * fields, an optional previous track id and caller-supplied extras. The class holds no state
 * beyond its constructor values, so invoke can be run on any number of builders.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class AuthStartRequest(
        val login: String,
        val forceRegister: Boolean,
        val isPhoneNumber: Boolean,
        val xTokenClientId: String,
        val xTokenClientSecret: String,
        val clientId: String,
        val clientSecret: String,
        val displayLanguage: String,
        val paymentAuthRetpath: String,
        val oldTrackId: String?,
        val extraParams: Map<String, String>
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/2/bundle/mobile/start/")
        formBuilder.addField("login", login)
        // Booleans are sent as their Kotlin text, "true" or "false".
        formBuilder.addField("force_register", forceRegister.toString())
        formBuilder.addField("is_phone_number", isPhoneNumber.toString())
        formBuilder.addField("x_token_client_id", xTokenClientId)
        formBuilder.addField("x_token_client_secret", xTokenClientSecret)
        formBuilder.addField("client_id", clientId)
        formBuilder.addField("client_secret", clientSecret)
        formBuilder.addField("display_language", displayLanguage)
        formBuilder.addField("payment_auth_retpath", paymentAuthRetpath)
        // old_track_id is sent only when a previous track exists; a null leaves the field out
        // entirely.
        oldTrackId?.let { formBuilder.addField("old_track_id", it) }
        formBuilder.addQueryParameters(extraParams)
    }
}
