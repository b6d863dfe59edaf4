/*
 * Stateless function object that turns an okhttp Response into a country String through
 * ResponseParser.parseCountry.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal object CountrySuggestionResponseParser : (Response) -> String {
    override fun invoke(response: Response): String {
        return ResponseParser.parseCountry(response)
    }
}
