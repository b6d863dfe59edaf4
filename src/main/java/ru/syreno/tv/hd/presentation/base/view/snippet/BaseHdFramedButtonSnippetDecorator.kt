/*
 * Combines the frame from BaseHdFramedSnippetDecorator with focus-driven backgrounds on the
 * R.id.snippet content dock. The frame drawable and click forwarding are set up first, then the
 * dock gets the unfocused background. Each focus animation start then swaps the focused and
 * unfocused backgrounds.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ru.syreno.tv.utils.ViewBackground
import ru.syreno.zeasn.tv.R

abstract class BaseHdFramedButtonSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdFramedSnippetDecorator(context, attrs, defStyleAttr) {

    /**
     * Both backgrounds are read during the base constructor, so overrides must not depend on
     * subclass fields initialized afterwards.
     */
    abstract val focusedBackground: ViewBackground

    abstract val unfocusedBackground: ViewBackground

    override fun findContentDock(root: View): ViewGroup = root.findViewById(R.id.snippet)

    /**
     * Only the content dock changes here; the frame keeps its frameRes drawable.
     */
    override fun handleFocusChanged(view: View, hasFocus: Boolean) {
        super.handleFocusChanged(view, hasFocus)
        contentDock.apply {
            if (hasFocus) focusedBackground.apply(this) else unfocusedBackground.apply(this)
        }
    }

    /**
     * super must run first so the frame setup happens before the dock background is applied.
     */
    override fun onInitialized() {
        super.onInitialized()
        contentDock.apply {
            unfocusedBackground.apply(this)
        }
    }

}
