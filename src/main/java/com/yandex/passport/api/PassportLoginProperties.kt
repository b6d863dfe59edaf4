/*
 * Declares the optional animation and phone-binding settings that login screens open with, and a
 * builder that picks the preselected account, the account filter and the theme.
 */
package com.yandex.passport.api

/**
 * What the login screens are opened with.
 */
interface PassportLoginProperties {

    val animationTheme: PassportAnimationTheme?

    val bindPhoneProperties: PassportBindPhoneProperties?

    interface Builder {

        fun selectAccount(selectedUid: PassportUid?): Builder

        fun setFilter(filter: PassportFilter): Builder

        fun setTheme(theme: PassportTheme): Builder

        fun build(): PassportLoginProperties
    }
}
