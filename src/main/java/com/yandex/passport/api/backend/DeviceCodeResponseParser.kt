/*
 * Stateless function object that maps an okhttp Response to AccountInfo through
 * ResponseParser.parseDeviceCode, so it fits any (Response) -> AccountInfo parameter.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.parcel.AccountInfo
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

internal object DeviceCodeResponseParser : (Response) -> AccountInfo {
    override fun invoke(response: Response): AccountInfo {
        return ResponseParser.parseDeviceCode(response)
    }
}
