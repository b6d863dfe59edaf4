/*
 * Gives the language of the locale that the config holder picks for the context's current
 * configuration, looked up afresh on each invocation.
 */
package com.yandex.passport.device.environment

import kotlin.jvm.internal.Lambda

class ConfigLanguageSupplier(val environment: UrlRestorer) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        val configHolder = this.environment.configHolder
        val resources = this.environment.context.resources
        val configuration = resources.configuration
        return configHolder.getLocale(configuration).language
    }
}
