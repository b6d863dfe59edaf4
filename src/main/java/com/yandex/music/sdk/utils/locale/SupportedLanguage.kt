/*
 * Lists the supported language codes and maps any incoming code to one of them.
 */
package com.yandex.music.sdk.utils.locale

internal enum class SupportedLanguage(val code: String) {

    ENGLISH("en"),
    RUSSIAN("ru"),
    TURKISH("tr"),
    UKRAINIAN("uk"),
    AZERBAIJANI("az"),
    HEBREW("he"),
    ARMENIAN("hy"),
    KAZAKH("kk"),
    UZBEK("uz");

    companion object {
        private val languagesByCode by lazy { values().associateBy { it.code } }
        private val DEFAULT = ENGLISH

        // Unsupported codes that should resolve to Russian instead of the default
        private val FALLBACK_TO_RUSSIAN = listOf("be")

        /**
         * An exact code match wins. Otherwise "be" maps to RUSSIAN, and anything else, such as
         * null or "fr", maps to ENGLISH.
         */
        fun fromCode(code: String?) =
            languagesByCode[code]
                ?: if (code in FALLBACK_TO_RUSSIAN) RUSSIAN else null
                ?: DEFAULT
    }
}
