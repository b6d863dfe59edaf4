package com.yandex.passport.api.backend

import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal object PersonProfileParser : (Response) -> PersonProfile {

    /**
     * Stateless object that calls ResponseParser's companion function, so no parser instance is
     * needed.
     */
    override fun invoke(response: Response): PersonProfile =
        ResponseParser.parseGetPersonProfileResponse(response)
}
