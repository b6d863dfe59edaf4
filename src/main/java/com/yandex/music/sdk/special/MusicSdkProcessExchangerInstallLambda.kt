/*
 * Stores the given value under key in ProcessExchanger.cache when invoked.
 */
package com.yandex.music.sdk.special

import app.process.ProcessExchanger

internal class MusicSdkProcessExchangerInstallLambda(
    private val key: String,
    private val any: Any?
) : Function0<Unit> {

    override fun invoke() {
        ProcessExchanger.cache[key] = any
    }
}
