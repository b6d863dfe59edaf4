package com.yandex.music.sdk.special

import app.logging.Awaitable
import app.process.ProcessExchanger

/**
 * Values that the host installs by key in the Music SDK process. Each call runs under
 * ProcessExchanger's lock; outside that process it is reported and does nothing.
 */
object MusicSdkProcessExchanger {

    fun install(key: String, any: Any?) {
        ProcessExchanger.INSTANCE.execute(MusicSdkProcessExchangerInstallLambda(key, any))
    }

    fun uninstall(key: String): Any? =
        ProcessExchanger.INSTANCE.execute(MusicSdkProcessExchangerUninstallLambda(key))

    val playerStartInterceptor: Awaitable?
        get() = ProcessExchanger.INSTANCE.execute(MusicSdkProcessExchangerPlayerStartInterceptorLambda())
}
