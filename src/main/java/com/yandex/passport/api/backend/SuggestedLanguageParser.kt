/*
 * Wraps a ResponseParser as a Response-to-String function whose result comes from parseLanguage on
 * each call.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal class SuggestedLanguageParser(
    private val parser: ResponseParser
) : (Response) -> String {

    override fun invoke(response: Response): String = parser.parseLanguage(response)

}
