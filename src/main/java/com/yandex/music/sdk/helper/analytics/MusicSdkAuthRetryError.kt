/*
 * Records a retryable token-setting error, using the error text itself as the last segment of the
 * attribute path.
 */
package com.yandex.music.sdk.helper.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder

internal class MusicSdkAuthRetryError(
    private val error: String,
    private val allowedByHost: Boolean
) : (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        // The value is host-policy when allowedByHost is true, otherwise host-callback.
        builder.putPath(arrayOf("set_token_error", "retry", error), value = if (allowedByHost) "host-policy" else "host-callback")
    }
}
