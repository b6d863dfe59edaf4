/*
 * Vertical button group whose buttons and their frames are inflated from the action layouts, and
 * each button scales and lifts when it gains focus.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import app.animation.ButtonItem
import ru.syreno.tv.utils.autoScaleAndElevateOnFocus
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.zeasn.tv.R

class ActionButtonsGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseVerticalButtonsGroup(
    context, attrs, defStyleAttr,
) {
    /**
     * Uses the group's scaleFactor and scaledElevation. When the item has an onFocus callback, it
     * receives this button view and the focus flag on every scale start; otherwise no callback is
     * passed.
     */
    override fun applyScaling(item: ButtonItem, view: View) {
        view.autoScaleAndElevateOnFocus(
            pressedCoefficient = scaleFactor,
            scaledElevation = scaledElevation,
            onScaleStart = item.onFocus?.let { onFocus ->
                { _: View, focused: Boolean -> onFocus(view, focused) }
            }
        )
    }

    override fun createTitleView(): View =
        inflateLayout(R.layout.layout_action_button)

    /**
     * Throws ClassCastException if the layout's root is not a ViewGroup.
     */
    override fun createContainer(): ViewGroup =
        inflateLayout(R.layout.layout_action_frame) as ViewGroup
}
