/*
 * Removes key from ProcessExchanger.cache when invoked and returns the removal's result.
 */
package com.yandex.music.sdk.special

import app.process.ProcessExchanger

internal class MusicSdkProcessExchangerUninstallLambda(
    private val key: String
) : Function0<Any?> {

    override fun invoke() =
        ProcessExchanger.cache.remove(key)
}
