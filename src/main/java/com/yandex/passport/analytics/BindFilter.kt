package com.yandex.passport.analytics

/**
 * The subtype analytics reports for a social network, by its provider code: social accounts and
 * the mail accounts a network's mailbox makes (secondary) each have their own names.
 */
class BindFilter {
    companion object {
        fun socialSubtypes(): Map<String, String> = mapOf(
            "vk" to "vkontakte", "fb" to "facebook", "tw" to "twitter",
            "ok" to "odnoklassniki", "mr" to "mailru", "gg" to "google"
        )

        fun secondarySubtypes(): Map<String, String> = mapOf(
            "mr" to "mailru_mail", "gg" to "gmail", "ya" to "yandex_mail", "other" to "other_mail"
        )

        /** Unknown or missing codes are reported as "other". */
        fun getSubtype(providerCode: String?, isSecondary: Boolean): String =
            (if (isSecondary) secondarySubtypes() else socialSubtypes())[providerCode] ?: "other"
    }
}
