/*
 * Returns the host of config.baseUrl as parsed by Uri, or an empty string when it has no host.
 */
package com.yandex.passport.api.request

import android.net.Uri

internal class BaseUrlHostProvider(
    private val config: PassportRequestBuilder
) : Function0<String> {

    override fun invoke(): String {
        return Uri.parse(config.baseUrl).host.orEmpty()
    }
}
