/*
 * Fills a builder for the after-login restore call with the track id, the uid and both name parts
 * as plain form fields; no authorization header is set.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class AfterLoginRestoreRequest(
        val trackId: String,
        val uid: String,
        val firstName: String,
        val lastName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(formBuilder: FormRequestBuilder) {
        formBuilder.addPath("/1/bundle/mobile/auth/after_login_restore/")
        formBuilder.addField("track_id", trackId)
        formBuilder.addField("uid", uid)
        formBuilder.addField("firstname", firstName)
        formBuilder.addField("lastname", lastName)
    }
}
