/*
 * Stateless singleton function that maps each response to a master token through the static
 * parseTokenFromResponse.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

object MailishMasterTokenExtReference : Function1<Response, MasterToken> {

    override fun invoke(response: Response): MasterToken {
        return ResponseParser.parseTokenFromResponse(response)
    }
}
