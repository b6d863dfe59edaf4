/*
 * Works out the language code. It uses the code from LanguageHolder when one is set, and otherwise
 * maps the device's primary locale through SupportedLanguage.
 */
package com.yandex.music.sdk.engine

import android.content.Context
import android.os.Build
import com.yandex.music.sdk.utils.locale.SupportedLanguage
import java.util.Locale
import app.locale.LanguageHolder

class LanguageCodeProvider(val context: Context) : Function0<String> {

    override fun invoke(): String {
        val language = LanguageHolder.language
        val code = language?.code

        return code ?: run {
            val configuration = context.resources.configuration
            // From API 24 the configuration holds a locale list, whose first entry is the primary
            // locale; older versions expose a single locale.
            val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales[0]
            } else {
                configuration.locale
            }
            SupportedLanguage.fromCode(locale.language).code
        }
    }
}
