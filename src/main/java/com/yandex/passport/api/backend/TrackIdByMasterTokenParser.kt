package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.response.AuthUrlResult
import okhttp3.Response

internal class TrackIdByMasterTokenParser(
    private val parser: ResponseParser
) : (Response) -> AuthUrlResult {

    /**
     * All parsing is delegated, and only the injected parser reads the response.
     */
    override fun invoke(response: Response): AuthUrlResult = parser.parseTrackIdByMasterTokenResponse(response)

}
