package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ru.syreno.tv.utils.inflateChild
import ru.syreno.zeasn.tv.R

/**
 * Группа вертикальных кнопок, находящаяся в диалоге.
 */
class DialogButtonsGroup : BaseVerticalButtonsGroup {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each button is inflated from the dialog button layout.
     */
    override fun createTitleView(): View =
        inflateChild(R.layout.layout_dialog_button)

    /**
     * The buttons are placed inside this dialog frame.
     */
    override fun createContainer(): ViewGroup =
        inflateChild(R.layout.layout_dialog_frame) as ViewGroup
}
