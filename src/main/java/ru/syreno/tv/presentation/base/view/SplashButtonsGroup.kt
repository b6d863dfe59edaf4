/*
 * Adapts the horizontal button group to the splash screen. Its overrides supply the splash item
 * and container layouts and find each button's background, dock and text views by id. applyScaling
 * ties every button's focus changes to a scale animation of its background view.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import app.animation.ButtonItem
import app.android.res.getDimensionPixelSize
import ru.syreno.tv.utils.animateScale
import ru.syreno.zeasn.tv.R

/**
 * Группа кнопок для сплэш-экрана
 */
class SplashButtonsGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @StyleRes defStyleAttr: Int = DEFAULT_STYLE,
) : HorizontalButtonsGroup(context, attrs, defStyleAttr) {
    /**
     * Extra pixels added to the background's width and height on focus. When both are zero,
     * applyFocusScale does nothing.
     */
    private val startEndScaleAddition =
        context.getDimensionPixelSize(R.dimen.splash_button_start_end_scale_addition)
    private val topBottomScaleAddition =
        context.getDimensionPixelSize(R.dimen.splash_button_top_bottom_scale_addition)

    override fun applyScaling(item: ButtonItem, view: View) {
        // A button that is already focused when bound is scaled at once, since no focus change
        // will arrive for it.
        if (view.isFocused) {
            applyFocusScale(view, true)
        }

        // Keeps the existing focus listener and calls it before scaling, so earlier listeners
        // still run.
        val listener = view.onFocusChangeListener
        view.onFocusChangeListener = View.OnFocusChangeListener { focusedView, hasFocus ->
            listener?.onFocusChange(focusedView, hasFocus)
            applyFocusScale(view, hasFocus)
        }
    }

    override fun createTitleView(): View =
        LayoutInflater.from(context).inflate(R.layout.layout_splash_button, this, false)

    override fun createContainer(): ViewGroup {
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_splash_frame, this, false) as ViewGroup
    }

    override fun getBackgroundTarget(button: View): View? =
        button.findViewById(R.id.backgroundView)

    /**
     * as? yields null when the id is missing or the view is of another type.
     */
    override fun asViewGroup(button: View): ViewGroup? =
        button.findViewById<View>(R.id.buttonDock) as? ViewGroup

    override fun asTextView(button: View): TextView? =
        button.findViewById<View>(R.id.buttonTextView) as? TextView

    fun applyFocusScale(view: View, focused: Boolean) {
        if (startEndScaleAddition != 0 || topBottomScaleAddition != 0) {
            view.findViewById<View>(R.id.backgroundView)?.let { background ->
                val (startEndAdd, topBottomAdd) =
                    if (focused) {
                        startEndScaleAddition to topBottomScaleAddition
                    } else {
                        (-startEndScaleAddition) to (-topBottomScaleAddition)
                    }
                // The factors are relative to the button's measured size. With a width of 200 px
                // and an addition of 20 px, focusing gives 220 / 200 = 1.1 and unfocusing gives
                // 180 / 200 = 0.9. Both are passed to animateScale together with the focused flag.
                background.animateScale(
                    focused,
                    (view.measuredWidth + startEndAdd) / view.measuredWidth.toFloat(),
                    (view.measuredHeight + topBottomAdd) / view.measuredHeight.toFloat(),
                )
                // The background's selected state follows focus.
                background.isSelected = focused
            }
        }
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
