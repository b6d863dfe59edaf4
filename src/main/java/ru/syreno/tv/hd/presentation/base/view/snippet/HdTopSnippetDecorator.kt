/*
 * Top-list decorator. It scales and frames the R.id.snippetContainer view instead of the whole
 * root, uses its own frame selector and layout with a 1.02f scale, and turns off clipping so the
 * enlarged container can spill outside this view.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

class HdTopSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {

    override val scaleFactor: Float get() = SCALE_FACTOR

    @get:DrawableRes
    override val frameRes: Int get() = R.drawable.hd_selector_snippet_top10_frame

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_top_decoration

    /**
     * The same view is also returned by findFrameView below, so the scaled view and the frame view
     * are one view. The lookup returns null if the layout lacks that id.
     */
    override fun getScaleTarget(view: View): View? = view.findViewById(R.id.snippetContainer)

    override fun findContentDock(view: View): ViewGroup {
        return view.findViewById(R.id.snippet)
    }

    override fun findFrameView(root: View): View? = root.findViewById(R.id.snippetContainer)

    /**
     * Placed below the getters but still runs after the base constructor. Getters have no
     * initializers, so the order of declarations has no effect here.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }

    companion object {
        private const val SCALE_FACTOR = 1.02f
    }

}
