/*
 * Content snippet decorator for continue-watching items. It supplies BaseHdContentSnippetDecorator
 * with its decoration layout, a 1.02 scale factor, the content dock and the frame view, both found
 * by id in the given root.
 */
package ru.syreno.tv.hd.presentation.selectionwindow.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdContentSnippetDecorator
import ru.syreno.zeasn.tv.R

class HdContinueWatchingSnippetDecorator : BaseHdContentSnippetDecorator {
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
        get() = R.layout.hd_snippet_continue_watching_decoration

    override val scaleFactor: Float
        get() = 1.02f

    override fun findContentDock(root: View): ViewGroup =
        root.findViewById(R.id.snippet)

    /**
     * Unlike the dock, the frame lookup may return null when the layout has no snippetContainer
     * view.
     */
    override fun findFrameView(root: View): View? =
        root.findViewById(R.id.snippetContainer)
}
