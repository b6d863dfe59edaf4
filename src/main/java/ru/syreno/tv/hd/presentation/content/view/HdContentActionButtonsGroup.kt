/*
 * Specialises the horizontal buttons group for content actions by supplying the views it builds
 * buttons from: each title view and the surrounding container are inflated from their own layouts.
 */
package ru.syreno.tv.hd.presentation.content.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ru.syreno.tv.presentation.base.view.HorizontalButtonsGroup
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.zeasn.tv.R

class HdContentActionButtonsGroup : HorizontalButtonsGroup {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createTitleView(): View =
        inflateLayout(R.layout.hd_layout_content_action_button)

    /**
     * The cast requires the frame layout's root to be a ViewGroup; any other root throws
     * ClassCastException here.
     */
    override fun createContainer(): ViewGroup =
        inflateLayout(R.layout.hd_layout_content_action_frame) as ViewGroup
}
