package ru.syreno.tv.hd.presentation.child.profile.agerestriction.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import res.DimensionUtils
import app.focus.AgeRestrictionGlobalFocusListener
import ru.syreno.tv.hd.presentation.base.view.group.BaseHdRowViewGroup
import ru.syreno.zeasn.tv.R

class HdChildProfileAgeRestrictionSelectorViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseHdRowViewGroup(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override var orientation: Int = DEFAULT_VALUE

    override var focusViewLayoutRes: Int? = null

    override var spacing: Int = DEFAULT_VALUE

    override var innerPadding: Int = 0
        set(value) {
            field = value
            // Covers padding on both sides, e.g. 8 -> 16.
            innerPaddingSum = 2 * value
        }

    override var innerPaddingSum: Int = 0

    var finished = false

    private val itemWidth: Int

    @JvmField
    var selectedIndex: Int = 0

    var views = listOf<View>()

    // Set again whenever focus leaves the row; the first focus gain after that makes every item
    // focusable for moves along the row.
    @JvmField
    var isFirstFocus = true

    private val globalFocusListener = AgeRestrictionGlobalFocusListener(this)


    init {
        // Property initializers bypass the setter, so the sum is set here by hand.
        innerPaddingSum = 2 * innerPadding
        itemWidth =
            DimensionUtils.getDimensionPixelSize(context, R.dimen.hd_child_mode_age_restriction_view_width)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusListener)
        super.onDetachedFromWindow()
    }

    fun finishLayout() {
        finished = true
        // Only the selected item stays focusable, so focus entering the row lands on it.
        views.forEachIndexed { index: Int, view: View ->
            if (index != selectedIndex) {
                view.isFocusable = false
            }
        }
    }

    // Focus left the row: only the selected item stays focusable, so focus coming back lands on it.
    fun onFocusLeft() {
        isFirstFocus = true
        finishLayout()
    }

    fun makeAllFocusable() {
        views.forEach { it.isFocusable = true }
    }

    // Selects every item up to the given index and reports their total width.
    fun updateSelection(index: Int, onWidthChanged: (Int) -> Unit) {
        var width = 0
        views.forEachIndexed { i, view ->
            if (index >= i) {
                // Views not yet measured report width 0 and use the dimension instead. For
                // example, index 2 with three 100px items gives 300.
                width += view.width.takeIf { it != 0 } ?: itemWidth
                view.isSelected = true
            } else {
                view.isSelected = false
            }
        }
        onWidthChanged(width)
    }

}
