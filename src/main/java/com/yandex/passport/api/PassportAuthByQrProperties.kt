/*
 * Describes how the QR sign-in page is shown: its environment, its theme and whether a skip button
 * appears. Hosts get a builder from Builder.Factory.create, which returns a
 * WebViewProperties.LoginArgsBuilder, chain the setters on it and call build.
 */
package com.yandex.passport.api

import com.yandex.passport.internal.parcel.WebViewProperties

/**
 * How the sign-in page with the QR code is shown.
 */
interface PassportAuthByQrProperties {

    val environment: PassportEnvironment

    val theme: PassportTheme

    val isShowSkipButton: Boolean

    interface Builder {

        fun setEnvironment(environment: PassportEnvironment): Builder

        fun setTheme(theme: PassportTheme): Builder

        fun setShowSkipButton(showSkipButton: Boolean): Builder

        fun build(): PassportAuthByQrProperties

        class Factory {
            companion object {
                @JvmStatic
                fun create(): Builder = WebViewProperties.LoginArgsBuilder()
            }
        }
    }
}
