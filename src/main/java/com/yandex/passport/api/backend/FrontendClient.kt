package com.yandex.passport.api.backend

import com.yandex.passport.account.Environment

/** Builds the addresses of the sign-in server's web pages in one environment, from its base address. */
class FrontendClient(val environment: Environment, val baseUrl: String)
