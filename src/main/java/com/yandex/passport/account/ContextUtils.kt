package com.yandex.passport.account

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.preferences.ExperimentsSchema
import com.yandex.passport.ui.widget.PassportThemeKt
import java.util.Locale

/**
 * What the sign-in flow asks of the application's context: its locale and language, its package
 * and device id, and the theme a screen takes when the host follows the system.
 */
open class ContextUtils(val context: Context) {

    open val locale: Locale
        get() = context.resources.configuration.locales[0]

    /** The locale the sign-in pages are shown in: the one the application's resources use. */
    val uiLocale: Locale
        get() = locale

    val language: String
        get() = locale.language

    val uiLanguage: String
        get() = uiLocale.language

    /** The device's own language, for when the server suggests none. */
    val defaultLanguage: String
        get() = Locale.getDefault().language

    val applicationPackageName: String
        get() = context.packageName

    val deviceId: String?
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    fun resolveTheme(theme: PassportTheme): PassportTheme = PassportThemeKt.resolveSystem(theme, context)

    /** The web sign-in pages exist in the UI language; the experiments switch the web flow itself. */
    @Suppress("UNUSED_PARAMETER")
    fun isLanguageSupported(experiments: ExperimentsSchema): Boolean = uiLanguage in WEB_LANGUAGES

    private companion object {
        val WEB_LANGUAGES = setOf("ru", "en", "uk", "kk", "be", "tr")
    }
}
