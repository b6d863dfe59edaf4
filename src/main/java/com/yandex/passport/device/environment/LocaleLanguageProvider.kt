/*
 * Returns the language of the JVM default locale, read again on each invocation.
 */
package com.yandex.passport.device.environment

import java.util.Locale
import kotlin.jvm.internal.Lambda

object LocaleLanguageProvider : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        val locale = Locale.getDefault()
        return locale.language
    }
}
