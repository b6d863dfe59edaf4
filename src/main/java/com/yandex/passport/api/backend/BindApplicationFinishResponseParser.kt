package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * parses response for a bind application finish request
 */
class BindApplicationFinishResponseParser(private val parser: ResponseParser) : (Response) -> Boolean by parser::checkSuccess
