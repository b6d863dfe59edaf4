package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Parses response to unsubscribe from GCM
 */
class UnsubscribeOnGcmResponseParser(private val parser: ResponseParser) : (Response) -> Boolean by parser::checkAuthResponse
