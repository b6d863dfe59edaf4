package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Parser for response to a linkage creation request
 */
class LinkageCreationResponseParser(parser: ResponseParser) : (Response) -> Boolean by parser::checkSuccessStatus
