/*
 * Wraps a ResponseParser as a function from an OkHttp Response to MagicLinkResponse, delegating
 * each call to parsePollStatus.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.MagicLinkResponse
import okhttp3.Response

internal class SendMagicLinkParser(
    private val parser: ResponseParser
) : (Response) -> MagicLinkResponse {

    override fun invoke(response: Response): MagicLinkResponse = parser.parsePollStatus(response)
}
