package com.yandex.passport.api.backend

import com.yandex.passport.internal.parcel.PhoneNumberValidationResult
import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Parses response for a request to validate phone number
 */
class ValidatePhoneNumberResponseParser(private val parser: ResponseParser) : (Response) -> PhoneNumberValidationResult by parser::parsePhoneNumberValidation
