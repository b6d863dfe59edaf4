/*
 * Holds the environment, theme and skip-button choice for the sign-in page shown in a WebView.
 * LoginArgsBuilder or from makes one, toBundle stores it under a single key, and fromBundle reads
 * it back. writeToParcel and CREATOR must keep the same field order: the environment, then the
 * theme name, then the skip flag as an int.
 */
package com.yandex.passport.internal.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.account.Environment
import com.yandex.passport.api.PassportAuthByQrProperties
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.hosts.AppIconUtils

/**
 * What the sign-in page in a WebView is opened with, passed in a Bundle.
 */
data class WebViewProperties(
    override val environment: Environment,
    override val theme: PassportTheme,
    override val isShowSkipButton: Boolean
) : PassportAuthByQrProperties, Parcelable {

    fun toBundle() = Bundle().apply { putParcelable(KEY, this@WebViewProperties) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        environment.writeToParcel(dest, flags)
        dest.writeString(theme.name)
        // Written as 1 or 0; CREATOR reads any non-zero int as true.
        dest.writeInt(if (isShowSkipButton) 1 else 0)
    }

    /**
     * The environment has no default; the theme defaults to LIGHT and the skip button is shown.
     */
    class LoginArgsBuilder : PassportAuthByQrProperties.Builder {
        private var environment: Environment? = null
        private var theme = PassportTheme.LIGHT
        private var showSkipButton = true

        override fun setEnvironment(environment: PassportEnvironment) =
            apply { this.environment = Environment.from(environment) }

        override fun setTheme(theme: PassportTheme) = apply { this.theme = theme }

        override fun setShowSkipButton(showSkipButton: Boolean) = apply { this.showSkipButton = showSkipButton }

        /**
         * Throws IllegalStateException when setEnvironment was never called.
         */
        override fun build() = WebViewProperties(
            environment ?: throw IllegalStateException("You must set environment"),
            theme,
            showSkipButton
        )
    }

    companion object {
        private const val KEY = "passport-web-view-properties"

        /**
         * Returns the same instance when it already is a WebViewProperties; otherwise it copies
         * the three values, converting the environment with Environment.from.
         */
        fun from(properties: PassportAuthByQrProperties) = properties as? WebViewProperties
            ?: WebViewProperties(Environment.from(properties.environment), properties.theme, properties.isShowSkipButton)

        fun fromBundle(bundle: Bundle): WebViewProperties {
            // Set before getParcelable so the Bundle can find this class when unparcelling; a
            // bundle without the key throws IllegalStateException.
            bundle.classLoader = AppIconUtils.getClassLoader()
            return bundle.getParcelable(KEY) ?: throw IllegalStateException("Bundle has no $KEY")
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<WebViewProperties> {
            // The theme string must name a PassportTheme constant; a null or unknown name throws
            // here instead of falling back to a default.
            override fun createFromParcel(source: Parcel) = WebViewProperties(
                Environment.CREATOR.createFromParcel(source),
                PassportTheme.valueOf(source.readString()!!),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<WebViewProperties?> = arrayOfNulls(size)
        }
    }
}
