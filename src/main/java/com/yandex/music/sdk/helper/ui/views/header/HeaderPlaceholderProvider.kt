/*
 * Supplies the header's placeholderDrawable value as the placeholder image whenever it is invoked.
 */
package com.yandex.music.sdk.helper.ui.views.header

import android.graphics.drawable.Drawable
import header.HeaderCommonView

class HeaderPlaceholderProvider(
    private val header: HeaderCommonView
) : () -> Drawable {

    override fun invoke(): Drawable = header.placeholderDrawable.value
}
