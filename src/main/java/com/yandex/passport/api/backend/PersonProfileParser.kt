/*
 * Singleton handler with no state of its own that converts a Response into a Profile using
 * ResponseParser.parseAccountProfile.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.parcel.Profile
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal object PersonProfileParser : (Response) -> Profile {

    override fun invoke(response: Response): Profile =
        ResponseParser.parseAccountProfile(response)
}
