package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.SuggestedAccounts
import okhttp3.Response

/**
 * parses response to the account suggestions request
 */
class GettingAccountSuggestionsResponseParser(private val parser: ResponseParser) : (Response) -> SuggestedAccounts by parser::parseAccounts
