package com.yandex.passport.internal.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton

/**
 * The wide button that offers signing in through a social network: the network's icon beside its
 * text.
 */
class BigSocialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    fun setIcon(@DrawableRes iconId: Int) = setIconResource(iconId)
}
