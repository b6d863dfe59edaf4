/*
 * Stateless singleton function that passes each response to the static parseTokenFromResponse and
 * returns the resulting master token.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

object MailishMasterTokenExtReferenceAlt : Function1<Response, MasterToken> {

    override fun invoke(response: Response): MasterToken {
        return ResponseParser.parseTokenFromResponse(response)
    }
}
