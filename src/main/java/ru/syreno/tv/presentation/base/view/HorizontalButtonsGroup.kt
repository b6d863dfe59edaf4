/*
 * A horizontal row of buttons that takes its per-instance settings from XML attributes: focus
 * scaling on or off, spacing between buttons, and the layout used for each button's container. The
 * constructor reads these values once. The overridden hooks then apply them whenever a button's
 * title view and container are built. Subclasses can replace the hooks to change how buttons are
 * built and animated.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import app.android.res.getDimensionPixelSize
import app.android.res.obtainStyledBySet
import app.animation.ButtonItem
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.autoScaleAndElevateOnFocus
import ru.syreno.zeasn.tv.R
import ui.resources.ResourceIds

open class HorizontalButtonsGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseButtonsGroup(context, attrs, defStyleAttr) {
    /**
     * Previous and next focus are left and right, to match the horizontal orientation set in init.
     */
    override val prevFocus: Int = View.FOCUS_LEFT
    override val nextFocus: Int = View.FOCUS_RIGHT

    protected var scaleEnabled: Boolean = true

    @LayoutRes
    protected var frameLayoutRes: Int = R.layout.layout_button_frame

    /**
     * Attributes are read only when an AttributeSet is given. Views built in code keep the
     * defaults: scaling on, base spacing, and the standard frame layout.
     */
    init {
        orientation = LinearLayout.HORIZONTAL
        if (attrs != null) {
            this.context.obtainStyledBySet(attrs, ResourceIds.colorAttrs).use { array ->
                scaleEnabled = array.getBoolean(0, true)
                // Index 1 falls back to the action_buttons_spacing dimension when the attribute is
                // absent.
                spacing = (
                        array.typedArray.getDimensionPixelSize(
                                1,
                                this.context.getDimensionPixelSize(R.dimen.action_buttons_spacing)
                        )
                )
                frameLayoutRes = array.typedArray.getResourceId(2, R.layout.layout_button_frame)
            }
        }
    }

    override fun applyScaling(button: ButtonItem, view: View) {
        // When scaling is disabled, focus leaves the view at its normal size and elevation.
        if (scaleEnabled)
            view.autoScaleAndElevateOnFocus(scaleFactor, scaledElevation = scaledElevation)
    }

    override fun createTitleView(): View {
        return inflateLayout(R.layout.layout_button_view)
    }

    override fun createContainer(): ViewGroup {
        // The frame layout comes from index 2 of the styled attributes when one was set.
        return inflateLayout(frameLayoutRes) as ViewGroup
    }
}
