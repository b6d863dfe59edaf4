/*
 * Container for the small subscribe banner, holding its subscribe callback and the offset
 * SmallBannerPresenter uses as vertical padding.
 */
package com.yandex.music.sdk.helper.ui.views.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import ru.syreno.zeasn.tv.R

class SmallBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : RelativeLayout(context, attrs, defStyleAttr) {

    var actions: SmallBannerActions? = null
    var internalOffset = resources.getDimensionPixelSize(R.dimen.music_sdk_helper_fixed_control_margin_bottom)

    companion object {

        private const val DEFAULT_VALUE = 0
    }

    interface SmallBannerActions {
        fun onSubscribe()
    }

}
