/*
 * Sets up the base content snippet decorator for event snippets, which scales and frames the inner
 * snippetContainer rather than the decorator itself. Clipping is turned off. Elevation is raised
 * slightly while the snippet has focus and set back to zero when it loses focus.
 */
package ru.syreno.tv.presentation.sport.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdContentSnippetDecorator
import ru.syreno.zeasn.tv.R

internal class SportEventSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseHdContentSnippetDecorator(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * With clipping off, the container scaled by 1.02 can draw past the decorator's bounds and
     * padding without being cut off.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }

    override val scaleFactor get() = 1.02f

    override fun getScaleTarget(view: View): View? = view.findViewById(R.id.snippetContainer)

    @get:LayoutRes
    override val layoutId get() = R.layout.snippet_sport_event_decoration

    override fun findContentDock(root: View): ViewGroup = root.findViewById(R.id.snippet)

    override fun handleFocusChanged(view: View, focused: Boolean) {
        super.handleFocusChanged(view, focused)
        if (focused) {
            // A small positive elevation draws the focused snippet above sibling views that have
            // zero elevation.
            ViewCompat.setElevation(this, 0.1f)
        } else {
            ViewCompat.setElevation(this, 0f)
        }
    }

    override fun findFrameView(root: View): View? = root.findViewById(R.id.snippetContainer)
}
