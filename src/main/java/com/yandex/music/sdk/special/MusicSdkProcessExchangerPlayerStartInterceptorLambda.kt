package com.yandex.music.sdk.special

import app.functions.a_2
import app.logging.Awaitable
import app.process.ProcessExchanger

internal class MusicSdkProcessExchangerPlayerStartInterceptorLambda : a_2<Awaitable?> {

    override fun invoke(): Awaitable? {
        // Instances are registered under their class's canonical name
        val canonicalName = Awaitable::class.java.canonicalName!!
        // Returns null when nothing is registered or the stored value is not an Awaitable.
        return ProcessExchanger.cache[canonicalName] as? Awaitable
    }
}
