/*
 * Row of tabs in which only the selected tab can take focus and shows as activated, except while
 * the whole group is selected. Callers set tabs and selectedIndex, then call updateTabFocus;
 * setSelected widens focus to every tab on selection and narrows it back on deselection.
 */
package ru.syreno.tv.hd.presentation.base.view.tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ru.syreno.tv.hd.presentation.base.view.group.BaseHdRowViewGroup
import ru.syreno.zeasn.tv.R

/**
 * Контрол с вкладками
 */
class HdTabsViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : BaseHdRowViewGroup(context, attrs, defStyleAttr) {
    companion object {
        const val defaultValue = 0
    }

    data class TabInfo(
        val position: Int,
        val textView: TextView
    )

    override var orientation: Int = 0
    override var spacing = 0
    override var animationDuration = 200L
    override var innerPadding = 0
        set(value) {
            field = value
            innerPaddingSum = field * 2
        }
    override var innerPaddingSum = innerPadding * 2

    override var focusViewLayoutRes: Int? = R.layout.hd_tab_focus_controller
    override val showFocusViewOnStart = false

    var tabs = listOf<TabInfo>()
    var selectedIndex = 0

    fun updateTabFocus() {
        tabs.forEach {
            // Matches on TabInfo.position rather than list order, so positions must line up with
            // the indexes that selectedIndex uses.
            if (it.position != selectedIndex) {
                it.textView.isFocusable = false
                it.textView.isActivated = false
            } else {
                it.textView.isFocusable = true
                it.textView.isActivated = true
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            tabs.forEach { it.textView.isFocusable = true }
        } else {
            updateTabFocus()
        }
    }
}
