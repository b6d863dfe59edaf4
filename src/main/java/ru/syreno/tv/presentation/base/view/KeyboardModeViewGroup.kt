/*
 * A row of keyboard-mode buttons that marks one button as selected and moves the selection to
 * whichever button is clicked. Buttons grow with focus, as in the base row, and also scale on key
 * press by a fraction from resources. Positions are offset by one from child indexes in both the
 * selectedPosition setter and dispatchItemClick.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.android.res.getFraction
import app.android.res.getIntegerRes
import app.animation.ButtonItem
import ru.syreno.tv.utils.autoScaleOnKey
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.zeasn.tv.R

class KeyboardModeViewGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseButtonRowViewGroup(
        context, attrs, defStyleAttr,
        context.getIntegerRes(R.integer.keyboard_animation_duration).toLong()
) {
    private val pressScaleFactor: Float = context.getFraction(R.fraction.keyboard_button_press_scale_factor)
    private var selectedView: View? = null
    /**
     * A position maps to the child at index position + 1, so child 0 is never counted as a
     * position.
     */
    var selectedPosition: Int = 0
        set(value) {
            field = value
            // Values at or above childCount are stored but change no view's selection.
            if (value < childCount) {
                getChildAt(value + 1).also {
                    // The new view is selected before the previous one is cleared.
                    it.isSelected = true
                    selectedView?.isSelected = false
                    selectedView = it
                }
            }
        }

    /**
     * Ignoring selection requests on the group itself keeps the selected state on individual
     * buttons only.
     */
    override fun setSelected(selected: Boolean) {
        // nothing
    }

    override fun createButton(): View =
            inflateLayout(R.layout.layout_keyboard_mode)

    override fun applyScaling(button: ButtonItem, view: View) {
        super.applyScaling(button, view)
        view.autoScaleOnKey(scaleFactor = pressScaleFactor, animationDuration = animationDuration, focusedDrawable = focusMoveController.focusView)
    }

    override fun dispatchItemClick(position: Int, button: ButtonItem, view: View) {
        super.dispatchItemClick(position, button, view)
        // Example: clicking the child at index 3 sets position 2, which selects getChildAt(3)
        // again.
        selectedPosition = indexOfChild(view) - 1
    }
}
