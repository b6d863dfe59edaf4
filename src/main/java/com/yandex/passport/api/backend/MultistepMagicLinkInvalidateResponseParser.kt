package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Parses response for invalidate multistep magic link request
 */
class MultistepMagicLinkInvalidateResponseParser(private val parser: ResponseParser) : (Response) -> Unit by parser::checkErrorList
