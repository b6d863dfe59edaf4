package com.yandex.passport.api.backend

import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Holds no state, so one shared instance maps every device-code response.
 */
internal object DeviceCodeResponseParser : (Response) -> DeviceCode {
    override fun invoke(response: Response): DeviceCode {
        return ResponseParser.parseGetDeviceCodeResponse(response)
    }
}
