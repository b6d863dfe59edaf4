/*
 * Changes the horizontal button group to promotion layouts and a fixed press-scale animation. It
 * also locates each button's background, dock, and text views by id. Each lookup returns null when
 * the id is missing or the view has the wrong type.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.animation.ButtonItem
import ru.syreno.tv.utils.autoScaleOnPress
import ru.syreno.zeasn.tv.R

class NpsHorizontalButtonsGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HorizontalButtonsGroup(context, attrs, defStyleAttr) {
    override fun applyScaling(button: ButtonItem, view: View) {
        // This fully replaces the parent's focus scaling, so scaleEnabled has no effect here. The
        // view starts at 1.18125 scale and uses 1.125 when pressed.
        view.autoScaleOnPress(pressedScaleFactor = 1.125f, initScaleFactor = 1.18125f)
    }

    override fun createTitleView(): View {
        // Passing this as parent with attachToRoot false gives the view layout params from this
        // group without adding it yet.
        return LayoutInflater.from(context).inflate(R.layout.layout_promotion_horizontal_button, this, false)
    }

    override fun createContainer(): ViewGroup =
        LayoutInflater.from(context).inflate(R.layout.layout_promotion_horizontal_frame, this, false) as ViewGroup

    /**
     * findViewById returns null for a missing id. takeIf then keeps it null, because null is not a
     * View.
     */
    override fun getBackgroundTarget(button: View): View? =
        button.findViewById<View>(R.id.background_view).takeIf { it is View }

    /**
     * The result is null when button_dock is missing or is not a ViewGroup, so callers must handle
     * null.
     */
    override fun asViewGroup(button: View): ViewGroup? =
        button.findViewById<View>(R.id.button_dock).takeIf { it is ViewGroup } as ViewGroup?

    override fun asTextView(button: View): TextView? =
        button.findViewById<View>(R.id.button_text_view).takeIf { it is TextView } as TextView?
}
