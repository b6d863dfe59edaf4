package com.yandex.passport.analytics

class DeferredStringProvider(private val owner: MetricaParamsFiller) : () -> String {

    /**
     * Reads the device id on every call instead of keeping it from construction.
     */
    override fun invoke(): String {
        return owner.contextUtils.deviceId.orEmpty()
    }

}
