/*
 * Content decorator whose content may draw past its bounds. The constructor turns off child and
 * padding clipping on this view, and bindViews turns off outline clipping on the dock. It uses the
 * original canvas layout and a 1.02f scale.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

class HdOriginalSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHdContentSnippetDecorator(context, attrs, defStyleAttr) {

    /**
     * Runs after the base constructor. Children can then draw outside this view's bounds and into
     * its padding.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }

    override val scaleFactor: Float get() = SCALE_FACTOR

    override fun findContentDock(view: View): ViewGroup {
        return view.findViewById(R.id.snippet)
    }

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_original_canvas

    /**
     * super.bindViews runs first, so this setting comes after anything the base does in bindViews
     * and is not undone by it.
     */
    override fun bindViews(view: View) {
        super.bindViews(view)
        contentDock.clipToOutline = false
    }

    companion object {
        private const val SCALE_FACTOR = 1.02f
    }

}
