/*
 * Fixes the button group to a column, makes up and down the moves between buttons, and gives each
 * button scale-and-elevate animation on focus.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.animation.ButtonItem
import ru.syreno.tv.utils.autoScaleAndElevateOnFocus

abstract class BaseVerticalButtonsGroup(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : BaseButtonsGroup(context, attrs, defStyle) {
    init {
        orientation = VERTICAL
    }


    override val prevFocus = FOCUS_UP
    override val nextFocus = FOCUS_DOWN

    /**
     * The item's onFocus callback, if present, is called with the button itself at the start of
     * each scale.
     */
    override fun applyScaling(action: ButtonItem, buttonView: View) {
        buttonView.autoScaleAndElevateOnFocus(
            pressedCoefficient = scaleFactor,
            onScaleStart = action.onFocus?.let { onFocus ->
                { _: View, hasFocus -> onFocus(buttonView, hasFocus) }
            },
            scaledElevation = scaledElevation
        )
    }
}
