/*
 * Supplies the settings for a framed button decorator: an accent drawable for the focused state, a
 * dark action drawable otherwise, the shared snippet frame selector, the button decoration layout
 * and a 1.02f scale factor. BaseHdFramedButtonSnippetDecorator reads all of these through the
 * getters below, and because the class is open a subclass can override any of them.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ru.syreno.tv.utils.ViewBackground
import ru.syreno.zeasn.tv.R

open class HdButtonSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdFramedButtonSnippetDecorator(context, attrs, defStyleAttr) {

    override val scaleFactor: Float get() = SCALE_FACTOR

    /**
     * Each call to this getter builds a new DrawableResBackground around the same drawable id, and
     * the unfocused getter below does the same.
     */
    override val focusedBackground: ViewBackground.DrawableResBackground get() = ViewBackground.DrawableResBackground(R.drawable.ui_kit_bg_accent_button)

    override val unfocusedBackground: ViewBackground.DrawableResBackground get() = ViewBackground.DrawableResBackground(R.drawable.ui_kit_bg_dark_action_button)

    @get:DrawableRes
    override val frameRes: Int get() = R.drawable.hd_selector_snippet_frame

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_button_decoration

    companion object {

        /**
         * 1.02f is two percent above 1f, the value the mini-player and track decorators use.
         */
        private const val SCALE_FACTOR = 1.02f

    }

}
