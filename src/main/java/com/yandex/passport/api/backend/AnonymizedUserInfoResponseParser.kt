package com.yandex.passport.api.backend

import com.yandex.passport.internal.parcel.JwtToken
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Parses anonymized user info response
 */
class AnonymizedUserInfoResponseParser(private val parser: ResponseParser) : (Response) -> JwtToken by parser::parseAccountResult
