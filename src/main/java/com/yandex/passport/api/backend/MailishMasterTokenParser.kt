/*
 * Singleton handler with no state of its own that converts a Response into a MasterToken using
 * ResponseParser.parseStatusToken.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal object MailishMasterTokenParser : (Response) -> MasterToken {

    override fun invoke(response: Response): MasterToken =
        ResponseParser.parseStatusToken(response)
}
