/*
 * Wraps a ResponseParser as a Response-to-UserInfo function via parseCachedResponse; the result is
 * nullable, so callers must handle null.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.UserInfo
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal class UserInfoParser(
    private val parser: ResponseParser
) : (Response) -> UserInfo? {

    override fun invoke(response: Response): UserInfo? = parser.parseCachedResponse(response)

}
