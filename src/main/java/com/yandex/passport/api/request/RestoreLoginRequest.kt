/*
 * Fills a form request that restores a login from the track id and the user's first and last
 * names.
 */
package com.yandex.passport.api.request

import com.yandex.passport.device.environment.FormRequestBuilder

internal class RestoreLoginRequest(
    private val trackId: String,
    private val firstName: String,
    private val lastName: String
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(block: FormRequestBuilder) {
        block.addPath("/1/bundle/mobile/restore_login/")
        block.addField("track_id", trackId)
        block.addField("firstname", firstName)
        block.addField("lastname", lastName)
        // Both allow flags are hardcoded to true on every call and cannot be set by the caller.
        block.addField("allow_neophonish", "true")
        block.addField("allow_social", "true")
    }
}
