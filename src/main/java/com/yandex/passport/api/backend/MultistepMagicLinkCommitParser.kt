/*
 * Response handler with no result that hands the response to the injected parser's
 * checkPassedErrors and returns Unit.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal class MultistepMagicLinkCommitParser(
    private val parser: ResponseParser
) : (Response) -> Unit {

    override fun invoke(response: Response) {
        parser.checkPassedErrors(response)
    }
}
