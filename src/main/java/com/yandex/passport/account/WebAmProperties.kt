/*
 * Five boolean switches for the web sign-in flow, each read through one method of the public
 * interface and returning the value given to the constructor. The from method copies any
 * implementation of the interface by calling those five methods. The switches cross a Parcel as
 * five ints in constructor order.
 */
package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportWebAmProperties

data class WebAmProperties(
    private val ignoreDarkThemeFallback: Boolean,
    private val ignoreExperimentSettingsFallback: Boolean = false,
    private val ignoreUnsupportedLanguageFallback: Boolean = false,
    private val ignoreWebViewCrashFallback: Boolean = false,
    private val ignoreBackToNativeFallback: Boolean = false
) : PassportWebAmProperties, Parcelable {

    override fun ignoreDarkThemeFallback() = ignoreDarkThemeFallback

    override fun ignoreExperimentSettingsFallback() = ignoreExperimentSettingsFallback

    override fun ignoreUnsupportedLanguageFallback() = ignoreUnsupportedLanguageFallback

    override fun ignoreWebViewCrashFallback() = ignoreWebViewCrashFallback

    override fun ignoreBackToNativeFallback() = ignoreBackToNativeFallback

    override fun describeContents(): Int = 0

    /**
     * Each switch is written as 1 for true and 0 for false. CREATOR reads the ints in the same
     * order and takes any nonzero int as true. A new switch has to be written and read at the same
     * position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (ignoreDarkThemeFallback) 1 else 0)
        dest.writeInt(if (ignoreExperimentSettingsFallback) 1 else 0)
        dest.writeInt(if (ignoreUnsupportedLanguageFallback) 1 else 0)
        dest.writeInt(if (ignoreWebViewCrashFallback) 1 else 0)
        dest.writeInt(if (ignoreBackToNativeFallback) 1 else 0)
    }

    companion object {
        fun from(properties: PassportWebAmProperties) = WebAmProperties(
            properties.ignoreDarkThemeFallback(),
            properties.ignoreExperimentSettingsFallback(),
            properties.ignoreUnsupportedLanguageFallback(),
            properties.ignoreWebViewCrashFallback(),
            properties.ignoreBackToNativeFallback()
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<WebAmProperties> {
            override fun createFromParcel(source: Parcel) = WebAmProperties(
                source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<WebAmProperties?> = arrayOfNulls(size)
        }
    }
}
