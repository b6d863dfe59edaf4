/*
 * Old-design status actions, which add no behaviour and only inflate a layout into the base view
 * so its lazy lookups find their ids.
 */
package ru.syreno.tv.hd.presentation.content.view

import android.content.Context
import android.util.AttributeSet
import ru.syreno.zeasn.tv.R

class HdContentStatusActionsOldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HdContentStatusActionsView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_hd_content_statuses_actions_old, this)
    }
}
