/*
 * Yields the response's HTTP status code without reading the body.
 */
package com.yandex.passport.api.backend

import okhttp3.Response

internal object TokenRevokingCodeParser: (Response) -> Int {

    override fun invoke(response: Response): Int = response.code
}
