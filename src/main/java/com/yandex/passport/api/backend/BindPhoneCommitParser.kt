/*
 * Response handler with no result that passes the response to ResponseParser.checkForErrors and
 * returns Unit.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal object BindPhoneCommitParser : (Response) -> Unit {

    override fun invoke(response: Response) {
        ResponseParser.checkForErrors(response)
    }
}
