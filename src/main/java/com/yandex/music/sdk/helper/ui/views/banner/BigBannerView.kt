/*
 * Full-width, content-height frame that BigBannerPresenter fills. It holds the click callbacks and
 * the vertical padding the presenter applies.
 */
package com.yandex.music.sdk.helper.ui.views.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.syreno.zeasn.tv.R

class BigBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    var actions: BigBannerActions? = null
    /**
     * The presenter uses this as both top and bottom padding; it defaults to the side padding
     * dimension.
     */
    var internalOffset = resources.getDimensionPixelSize(R.dimen.music_sdk_helper_padding_side)

    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
    }

    companion object {

        private const val DEFAULT_VALUE = 0
    }

    interface BigBannerActions {
        fun onSubscribe()
        fun onClose()
    }

}
