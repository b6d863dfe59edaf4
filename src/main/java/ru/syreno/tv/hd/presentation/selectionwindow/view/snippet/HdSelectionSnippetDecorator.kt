/*
 * Content snippet decorator for selection items. It gives BaseHdContentSnippetDecorator its own
 * decoration layout, a 1.02 scale factor and a content dock found by id in the root.
 */
package ru.syreno.tv.hd.presentation.selectionwindow.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdContentSnippetDecorator
import ru.syreno.zeasn.tv.R

class HdSelectionSnippetDecorator : BaseHdContentSnippetDecorator {
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.hd_snippet_selection_decoration

    override val scaleFactor: Float
        get() = 1.02f

    override fun findContentDock(root: View): ViewGroup =
        root.findViewById(R.id.snippet)

    /**
     * The decorator itself serves as the frame, so root is ignored and the result is never null.
     */
    override fun findFrameView(root: View): View? = this
}
