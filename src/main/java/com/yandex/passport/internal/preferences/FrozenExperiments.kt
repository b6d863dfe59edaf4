package com.yandex.passport.internal.preferences

import android.content.Context
import android.os.Bundle
import com.yandex.passport.account.ContextUtils
import com.yandex.passport.api.PassportTheme

/**
 * The experiment values a sign-in flow starts with, kept for the whole flow so that an update of
 * the experiments in the middle of it changes nothing on the screens already shown.
 */
class FrozenExperiments(
    val values: Map<String, String?>,
    val theme: PassportTheme
) {

    fun <T> getValue(item: ExperimentItem<T>): T = item.parse(values[item.name])

    /** Whether the sign-in screens show the logo with a text beside it. */
    fun isLogoTextEnabled(): Boolean = getValue(ExperimentsSchema.LOGO_TEXT)

    /** Whether the account selector sheet shows its redesigned layout. */
    val isAccountSelectorRedesign: Boolean
        get() = getValue(ExperimentsSchema.ACCOUNT_SELECTOR_REDESIGN)

    /** The values that are set; an unset experiment has no entry. */
    fun toMap(): Map<String, String> = values.mapNotNull { (name, value) -> value?.let { name to it } }.toMap()

    fun toBundle(): Bundle {
        val bundle = Bundle()
        for ((name, value) in values) {
            bundle.putString(KEY_PREFIX + name, value)
        }
        bundle.putString(KEY_THEME, theme.name)
        return bundle
    }

    class Factory {
        /**
         * Reads every known item from the schema and resolves the theme against the system's night
         * mode at this moment.
         */
        fun create(
            experimentsSchema: ExperimentsSchema,
            contextUtils: ContextUtils,
            context: Context,
            theme: PassportTheme
        ): FrozenExperiments {
            val values = LinkedHashMap<String, String?>()
            for (item in ExperimentsSchema.ITEMS.items) {
                values[item.name] = experimentsSchema.storage.getString(item.name)
            }
            return FrozenExperiments(values, contextUtils.resolveTheme(theme))
        }
    }

    companion object {
        private const val KEY_PREFIX = "frozen_experiments."
        private const val KEY_THEME = "frozen_experiments_theme"

        @JvmField
        val factory = Factory()

        @JvmStatic
        fun fromBundle(bundle: Bundle): FrozenExperiments {
            val values = LinkedHashMap<String, String?>()
            for (key in bundle.keySet()) {
                if (key.startsWith(KEY_PREFIX)) {
                    values[key.removePrefix(KEY_PREFIX)] = bundle.getString(key)
                }
            }
            val theme = bundle.getString(KEY_THEME)?.let { PassportTheme.valueOf(it) } ?: PassportTheme.LIGHT
            return FrozenExperiments(values, theme)
        }
    }
}
