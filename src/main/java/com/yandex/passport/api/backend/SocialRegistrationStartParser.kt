/*
 * Singleton handler with no state of its own that turns a Response into an
 * AuthorizationStartResponse through ResponseParser.parseTrackPersonInfo.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.AuthorizationStartResponse
import okhttp3.Response

internal object SocialRegistrationStartParser : (Response) -> AuthorizationStartResponse {

    override fun invoke(response: Response): AuthorizationStartResponse =
        ResponseParser.parseTrackPersonInfo(response)
}
