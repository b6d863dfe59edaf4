/*
 * Framed decorator that fixes the frame drawable, leaving the layout, the scale factor and the
 * content dock to subclasses.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import ru.syreno.zeasn.tv.R

abstract class BaseHdContentSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdFramedSnippetDecorator(context, attrs, defStyleAttr) {

    /**
     * A getter rather than a stored field, so it is available when the base constructor calls
     * onInitialized.
     */
    @get:DrawableRes
    override val frameRes: Int
        get() = R.drawable.hd_selector_snippet_frame

}
