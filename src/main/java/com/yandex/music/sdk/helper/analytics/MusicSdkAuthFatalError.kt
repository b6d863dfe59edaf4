/*
 * Records a fatal token-setting error by storing its text at the set_token_error/fatal attribute
 * path.
 */
package com.yandex.music.sdk.helper.analytics

import com.yandex.music.sdk.analytics.AttributesBuilder

internal class MusicSdkAuthFatalError(private val error: String) : (AttributesBuilder) -> Unit {
    override fun invoke(builder: AttributesBuilder) {
        builder.putPath(arrayOf("set_token_error", "fatal"), value = error)
    }
}
