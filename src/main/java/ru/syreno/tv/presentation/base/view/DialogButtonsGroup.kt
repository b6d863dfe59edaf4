/*
 * Fills in the two view factories of BaseVerticalButtonsGroup for a dialog: createTitleView
 * inflates layout_dialog_button, and createContainer inflates layout_dialog_frame and casts it to
 * ViewGroup.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.zeasn.tv.R

/**
 * Группа вертикальных кнопок, находящаяся в диалоге.
 */
class DialogButtonsGroup : BaseVerticalButtonsGroup {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createTitleView(): View =
        inflateLayout(R.layout.layout_dialog_button)

    override fun createContainer(): ViewGroup =
        inflateLayout(R.layout.layout_dialog_frame) as ViewGroup
}
