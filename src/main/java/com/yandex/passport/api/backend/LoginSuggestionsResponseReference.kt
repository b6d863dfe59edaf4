/*
 * Stateless singleton function that hands each response to the static parseLogins and returns its
 * list of strings.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

object LoginSuggestionsResponseReference : Function1<Response, List<String>> {

    override fun invoke(response: Response): List<String> {
        return ResponseParser.parseLogins(response)
    }
}
