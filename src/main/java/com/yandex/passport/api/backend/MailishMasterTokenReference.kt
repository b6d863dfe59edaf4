/*
 * Stateless singleton function that maps a response to a master token through the static
 * parseStatusToken rather than parseTokenFromResponse.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

object MailishMasterTokenReference : Function1<Response, MasterToken> {

    override fun invoke(response: Response): MasterToken {
        return ResponseParser.parseStatusToken(response)
    }
}
