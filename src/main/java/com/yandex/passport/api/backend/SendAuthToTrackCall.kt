/*
 * Deferred backend call: invoking it builds a web captcha request from the auth track's token
 * value and trackId, then runs that request through client.executeSafely.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken

internal class SendAuthToTrackCall(
    private val client: AuthBackendClient,
    private val authTrack: MasterToken,
    private val trackId: String
) : () -> Void? {
    override fun invoke(): Void? = client.executeSafely(
        client.backendRequester.buildWebCaptchaRequest(authTrack.getValueOrThrow(), trackId),
        SendAuthToTrackResponseParser(client.backendParser)
    )
}
