/*
 * Holds the four animation values a screen uses when it opens and when it closes, as an
 * implementation of PassportAnimationTheme that can pass through a Parcel.
 */
package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportAnimationTheme

data class AnimationTheme(
    override val openEnterAnimation: Int,
    override val openExitAnimation: Int,
    override val closeEnterAnimation: Int,
    override val closeExitAnimation: Int
) : PassportAnimationTheme, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The four values are written in constructor order. CREATOR reads them back in the same order,
     * so reordering either side swaps the animations.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(openEnterAnimation)
        dest.writeInt(openExitAnimation)
        dest.writeInt(closeEnterAnimation)
        dest.writeInt(closeExitAnimation)
    }

    companion object {
        /**
         * An AnimationTheme is returned as is; any other theme is copied value by value.
         */
        fun from(theme: PassportAnimationTheme): AnimationTheme = theme as? AnimationTheme
            ?: AnimationTheme(theme.openEnterAnimation, theme.openExitAnimation, theme.closeEnterAnimation, theme.closeExitAnimation)

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnimationTheme> {
            override fun createFromParcel(source: Parcel) =
                AnimationTheme(source.readInt(), source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<AnimationTheme?> = arrayOfNulls(size)
        }
    }
}
