/*
 * Supplies the header's placeholderDrawable value as the error image whenever it is invoked.
 */
package com.yandex.music.sdk.helper.ui.views.header

import android.graphics.drawable.Drawable
import header.HeaderCommonView

class HeaderErrorImageProvider(
    private val header: HeaderCommonView
) : () -> Drawable {

    override fun invoke(): Drawable = header.placeholderDrawable.value
}
