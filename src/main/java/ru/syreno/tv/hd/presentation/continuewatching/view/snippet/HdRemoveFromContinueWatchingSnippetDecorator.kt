/*
 * Supplies the continue-watching snippet's layout, content dock, optional frame view and a 1.02
 * focus scale to BaseHdContentSnippetDecorator. The fragment creates it with only a context.
 */
package ru.syreno.tv.hd.presentation.continuewatching.view.snippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdContentSnippetDecorator
import ru.syreno.zeasn.tv.R

class HdRemoveFromContinueWatchingSnippetDecorator : BaseHdContentSnippetDecorator {

    /**
     * The layout must contain R.id.snippet, since a missing view fails the non-null return type.
     */
    override fun findContentDock(root: View): ViewGroup = root.findViewById(R.id.snippet)

    /**
     * The frame may be absent; null is allowed here.
     */
    override fun findFrameView(root: View): View? = root.findViewById(R.id.snippetContainer)

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_remove_from_continue_watching_decoration

    override val scaleFactor: Float get() = 1.02f

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that Java callers and
     * inflation use.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
}
