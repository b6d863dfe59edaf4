package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Parses response to subscribe on GCM (Google Cloud Messaging)
 */
class SubscribeOnGcmResponseParser(parser: ResponseParser) : (Response) -> Boolean by parser::checkStatusOk
