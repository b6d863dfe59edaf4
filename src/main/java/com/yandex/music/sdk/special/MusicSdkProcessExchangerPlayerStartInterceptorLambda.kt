/*
 * When invoked, looks up an Awaitable in ProcessExchanger.cache. It returns null if nothing is
 * stored or the stored value is not an Awaitable.
 */
package com.yandex.music.sdk.special

import app.logging.Awaitable
import app.process.ProcessExchanger

internal class MusicSdkProcessExchangerPlayerStartInterceptorLambda : Function0<Awaitable?> {

    override fun invoke(): Awaitable? {
        // Instances are registered under their class's canonical name
        val canonicalName = Awaitable::class.java.canonicalName!!
        return ProcessExchanger.cache[canonicalName] as? Awaitable
    }
}
