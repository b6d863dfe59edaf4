/*
 * Builds the header's placeholder drawable from the current theme: a solid track-background color
 * layer with the track placeholder drawable on top. Both attributes are resolved from the header's
 * context on every call, so each call returns a new drawable.
 */
package com.yandex.music.sdk.helper.ui.views.header

import android.graphics.drawable.Drawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import header.HeaderCommonView
import ru.syreno.zeasn.tv.R
import theme.resolveAttrData
import theme.resolveAttrResourceId

class HeaderCommonViewPlaceholderDrawable(
    private val header: HeaderCommonView
) : () -> Drawable {

    override fun invoke(): Drawable {
        val trackBackground = header.context.resolveAttrData(R.attr.music_sdk_helper_track_background)
        return LayerDrawable(
            arrayOf(
                ColorDrawable(trackBackground),
                ContextCompat.getDrawable(header.context,
                    header.context.resolveAttrResourceId(R.attr.music_sdk_helper_track_placeholder))))
    }
}
