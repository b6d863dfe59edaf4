/*
 * Search-screen control strip: inflates the control layout into this full-width, wrap-height
 * RelativeLayout, then hands the filled view to ControlCommonView, which callers reach through
 * controlView.
 */
package com.yandex.music.sdk.helper.ui.searchapp.views.control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.yandex.music.sdk.helper.ui.views.control.ControlCommonView
import ru.syreno.zeasn.tv.R

class SearchControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val controlView: ControlCommonView

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflation must come before ControlCommonView is built, so this view already holds its
        // children when passed on.
        View.inflate(context, R.layout.music_sdk_helper_view_control, this)
        controlView = ControlCommonView(this)
    }
}
